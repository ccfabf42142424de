/*
 * Dagger component contract with injection hooks for the crop activity and crop view.
 */
package com.dalveren.app.ui.image.crop;

import com.dalveren.app.activity.ActivityComponent;

public interface CropComponent extends ActivityComponent {

    void onCropActivityAttached(CropActivity activity);

    void onCropViewAttached(CropView view);

}
