/*
 * Contract for fetching a token from an sdk parameter string, where the implementer reports the
 * outcome by calling one method of the supplied callback.
 */
package com.dalveren.sz.livechat.addon.livechatgettoken;

import com.dalveren.sz.livechat.addon.http.GetTokenResponse;

import org.jetbrains.annotations.NotNull;

public interface GetTokenListener {
        /**
         * Both outcomes carry a GetTokenResponse, which the bridge wraps with a status code.
         */
        interface GetTokenResultCallback {
        void onSuccess(GetTokenResponse response);
        void onFailure(GetTokenResponse response);
    }

    void requestToken(String sdkParam, @NotNull GetTokenResultCallback callback);
}
