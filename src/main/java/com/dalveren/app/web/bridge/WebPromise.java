/*
 * Each instance is bound at construction to either a page view with a callback id or a bridge
 * module. The other fields stay null, and the module field alone decides which path is taken.
 * Resolve and reject deliver through the same path with identical logic, so a distinction between
 * them exists only in the response content.
 */
package com.dalveren.app.web.bridge;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.app.services.web.WebPageView3;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

/**
 * Sends a response back to one script callback: on one page view, or, for a call that came through
 * the web bridge, through the called module.
 */
public class WebPromise {
    private final static String TAG = "WebPromise";
    private final String mCallbackId;
    private final WebPageView3 mView;
    private final BridgeModule<?, JsonObject> mModule;


    /**
     * Responses go to the script callback with this id on the given view.
     */
    public WebPromise(String callbackId, WebPageView3 view) {
        mCallbackId = callbackId;
        mView = view;
        mModule = null;
    }

    /**
     * Responses go through the module, and no callback id or view is needed.
     */
    public WebPromise(BridgeModule<?, JsonObject> module) {
        mCallbackId = null;
        mView = null;
        mModule = module;
    }

    /**
     * On the module path the response is sent even if null. On the view path it is silently
     * dropped when the callback id is empty, the response is null or the view is missing.
     */
    public void reject(JsonObject response) {
        if (mModule != null) {
            mModule.sendResponse(response);
            return;
        }
        if (TextUtils.isEmpty(mCallbackId) || response == null || mView == null) {
            return;
        }

        mView.evaluateScript(mCallbackId, response);
    }

    /**
     * Same delivery as reject. The caller's response object alone tells the script which outcome
     * occurred.
     */
    public void resolve(JsonObject response) {
        if (mModule != null) {
            mModule.sendResponse(response);
            return;
        }
        if (TextUtils.isEmpty(mCallbackId) || response == null || mView == null) {
            return;
        }

        mView.evaluateScript(mCallbackId, response);
    }
}
