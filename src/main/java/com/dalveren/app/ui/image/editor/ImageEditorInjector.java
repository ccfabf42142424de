/*
 * Extends the activity component with inject methods for the image editor activity and view.
 */
package com.dalveren.app.ui.image.editor;

import com.dalveren.app.activity.ActivityComponent;

public interface ImageEditorInjector extends ActivityComponent {
   void inject(ImageEditorActivity activity);

   void inject(ImageEditorView view);
}
