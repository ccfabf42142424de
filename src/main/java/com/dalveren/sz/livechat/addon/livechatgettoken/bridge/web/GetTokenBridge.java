/*
 * Handles liveChatGetToken calls by taking the sdk parameter from the request, asking the listener
 * for a token, and completing the pending response callback with a LiveChatGetTokenResponse.
 * onSuccess with a response yields code 0, message success and that response; every other path
 * yields code -1 and Fail, with the response kept only when onFailure received one.
 */
package com.dalveren.sz.livechat.addon.livechatgettoken.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.http.GetTokenResponse;
import com.dalveren.sz.livechat.addon.livechatgettoken.GetTokenListener;
import com.dalveren.sz.livechat.addon.livechatgettoken.proto.LiveChatGetTokenResponse;
import com.dalveren.sz.livechat.addon.livechatgettoken.proto.SdkParamRequest;
import com.dalveren.web.sdk.bridge.internal.ResponseCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetTokenBridge extends CommonBridge<SdkParamRequest, LiveChatGetTokenResponse> {
    @NotNull
    public final GetTokenListener listener;

    @NotNull
    @Override
    public String getModuleName() {
        return "liveChatGetToken";
    }

    public GetTokenBridge(Context context, @NotNull GetTokenListener listener) {
        super(context, SdkParamRequest.class, LiveChatGetTokenResponse.class);
        this.listener = listener;
    }

    @Override
    public void onBridgeCalled(@Nullable SdkParamRequest sdkParamRequest) {
        // A null request is dropped: requestToken is not called and the pending callback is never
        // completed.
        if (sdkParamRequest != null) {
            // The callback is read once and captured, so the listener's result, whenever it
            // arrives, completes this value; if it is null, the result is silently discarded.
            final ResponseCallback<LiveChatGetTokenResponse> pending = getCallback();
            listener.requestToken(sdkParamRequest.getSdkParam(), new GetTokenListener.GetTokenResultCallback() {
                @Override
                public void onSuccess(GetTokenResponse response) {
                    // A success with a null response is reported like a failure: code -1, message
                    // Fail, no payload.
                    if (response == null) {
                        ResponseCallback<LiveChatGetTokenResponse> callback = pending;
                        if (callback != null) {
                            callback.complete(new LiveChatGetTokenResponse(-1, "Fail", null));
                        }
                    } else {
                        ResponseCallback<LiveChatGetTokenResponse> callback = pending;
                        if (callback != null) {
                            callback.complete(new LiveChatGetTokenResponse(0, "success", response));
                        }
                    }

                }

                @Override
                public void onFailure(GetTokenResponse response) {
                    // Failure always reports -1 and Fail, but a non-null response is still
                    // attached as the payload, unlike a null one.
                    if (response == null) {
                        ResponseCallback<LiveChatGetTokenResponse> callback = pending;
                        if (callback != null) {
                            callback.complete(new LiveChatGetTokenResponse(-1, "Fail", null));
                        }
                    } else {
                        ResponseCallback<LiveChatGetTokenResponse> callback = pending;
                        if (callback != null) {
                            callback.complete(new LiveChatGetTokenResponse(-1, "Fail", response));
                        }
                    }
                }
            });
        }
    }
}
