package com.dalveren.app.web.bridge.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector;
import com.dalveren.app.web.protocol.NavigateAppRL;

/**
 * Opens the app path the page names ({apprl, params}), the params becoming the path's query.
 */
public class NavigateAppRLModule extends WebBridgeModule {

    // Set by the component (NavigateAppRLModule_MembersInjector).
    public AppCoordinator mAppPathHelper;

    public NavigateAppRLModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        ((WebBridgeSdkInjector) getComponent()).inject(this);
    }

    @Override
    public void onBridgeInvoked(Object message) {
        if (!(message instanceof NavigateAppRL)) {
            return;
        }
        NavigateAppRL navigate = (NavigateAppRL) message;
        if (TextUtils.isEmpty(navigate.getAppRL())) {
            return;
        }
        mAppPathHelper.redirector.get().redirect(navigate.getAppRL(), navigate.getParamAsString());
    }

    @Override
    public Class<?> getMessageClass() {
        return NavigateAppRL.class;
    }

    @Override
    public String getBridgeName() {
        return "navigateAppRL";
    }
}
