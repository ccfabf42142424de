/*
 * Answers the showLoading bridge call by telling the attached view to show its loading indicator;
 * the message is ignored, and nothing happens when no view is attached.
 */
package com.dalveren.app.web.bridge.modules.spc;

import android.content.Context;

import com.dalveren.app.web.bridge.WebBridgeModule;

public class ShowLoadingModule extends WebBridgeModule {

    public ShowLoadingModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    @Override
    public String getBridgeName() {
        return "showLoading";
    }
}
