/*
 * Dagger component contract with injection hooks for the crop activity and crop view.
 */
package com.dalveren.app.ui.image.crop;

import com.dalveren.app.activity.ActivityComponent;

public interface CropComponent extends ActivityComponent {

    void inject(CropActivity activity);

    void inject(CropView view);

}
