/*
 * Presenter attached to CropView through BasePresenter; it holds no fields, and its init and
 * destroy hooks do no work.
 */
package com.dalveren.app.ui.image.crop;

import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.EventBusWrapper;

public class CropPresenter extends BasePresenter<CropView> {

    public CropPresenter(EventBusWrapper eventBusWrapper) {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onDestroy() {
    }
}
