package com.dalveren.app.web.bridge;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.app.services.web.WebPageView3;

/**
 * Sends a response back to one script callback on one page view.
 */
public class WebPromise {
    private final static String TAG = "WebPromise";
    private final String mCallbackId;
    private final WebPageView3 mView;


    public WebPromise(String callbackId, WebPageView3 view) {
        mCallbackId = callbackId;
        mView = view;
    }

    /**
     * Does the same as resolve: the response goes to the same callback id.
     */
    public void reject(JsonObject response) {
        // Does nothing when the callback id is empty or the response or view is null.
        if (TextUtils.isEmpty(mCallbackId) || response == null || mView == null) {
            return;
        }

        mView.evaluateScript(mCallbackId, response);
    }

    public void resolve(JsonObject response) {
        if (TextUtils.isEmpty(mCallbackId) || response == null || mView == null) {
            return;
        }

        mView.evaluateScript(mCallbackId, response);
    }
}
