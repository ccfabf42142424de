/*
 * Answers the hideLoading bridge call by telling the attached view to hide its loading indicator;
 * the message is ignored, and nothing happens when no view is attached.
 */
package com.dalveren.app.web.bridge.modules.spc;

import android.content.Context;

import com.dalveren.app.web.bridge.WebBridgeModule;

public class HideLoadingModule extends WebBridgeModule {

    public HideLoadingModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    @Override
    public String getBridgeName() {
        return "hideLoading";
    }
}
