package com.dalveren.app.web.bridge.modules;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.JsonObject;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector;
import com.dalveren.app.web.bridge.WebPromise;

import java.util.Collections;

/**
 * Connects the user's Facebook account: runs the Facebook login and answers the page with the new
 * access token, or with an error when the login is cancelled or fails.
 */
public class FacebookConnectAccountModule extends WebBridgeModule {

    // Set by the component (FacebookConnectAccountModule_MembersInjector).
    public LifecycleDispatcher mLifeCycleManager;
    public EventBusWrapper mDataEventBus;

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private WebPromise pending;

    public FacebookConnectAccountModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        ((WebBridgeSdkInjector) getComponent()).inject(this);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                JsonObject data = new JsonObject();
                data.addProperty("accessToken", result.getAccessToken().getToken());
                reply(ApiResponse.successWithData(data).toJsonObject());
            }

            @Override
            public void onCancel() {
                reply(ApiResponse.failureWithMessage("cancelled").toJsonObject());
            }

            @Override
            public void onError(FacebookException error) {
                reply(ApiResponse.failureWithMessage(error.getMessage()).toJsonObject());
            }
        });
    }

    @Override
    public void onBridgeInvoked(Object message) {
        WebPromise promise = getPromise();
        Activity activity = getActivity();
        if (promise == null) {
            return;
        }
        if (activity == null) {
            promise.resolve(ApiResponse.failureWithMessage("no page to log in from").toJsonObject());
            return;
        }
        pending = promise;
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetach() {
        LoginManager.getInstance().unregisterCallback(callbackManager);
        pending = null;
    }

    private void reply(JsonObject response) {
        WebPromise promise = pending;
        pending = null;
        if (promise != null) {
            promise.resolve(response);
        }
    }

    @Override
    public String getBridgeName() {
        return "facebookConnectAccount";
    }
}
