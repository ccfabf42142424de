package com.dalveren.app.web.bridge.modules;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.app.ui.facebookconnection.FacebookConnectionChecker;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector;
import com.dalveren.app.web.bridge.WebPromise;

/**
 * Answers the page with the Facebook connection status of the user ({status, accessToken}); the
 * status codes are those of FacebookConnectionChecker.
 */
public class FacebookConnectStatusModule extends WebBridgeModule {

    // Set by the component (FacebookConnectStatusModule_MembersInjector).
    public LoginSession loginManager;
    public FacebookGraphApi mFacebookGraphAPI;

    private FacebookConnectionChecker checker;

    public FacebookConnectStatusModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        ((WebBridgeSdkInjector) getComponent()).inject(this);
    }

    @Override
    public void onBridgeInvoked(Object message) {
        final WebPromise promise = getPromise();
        if (promise == null) {
            return;
        }
        if (checker != null) {
            checker.cancel();
        }
        checker = new FacebookConnectionChecker(loginManager, mFacebookGraphAPI, (resultStatus, fbToken) -> {
            JsonObject response = new JsonObject();
            response.addProperty("status", resultStatus);
            response.addProperty("accessToken", fbToken);
            promise.resolve(response);
        });
        checker.checkConnection();
    }

    @Override
    public void onDetach() {
        if (checker != null) {
            checker.cancel();
        }
    }

    @Override
    public String getBridgeName() {
        return "facebookConnectStatus";
    }
}
