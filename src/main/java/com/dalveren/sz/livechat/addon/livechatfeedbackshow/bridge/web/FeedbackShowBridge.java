/*
 * Receives liveChatFeedbackShow calls, decoded into a FeedbackShowRequest, and turns each one into
 * a show or dismiss call on the listener. Its response type is Void, so it sends no payload back.
 */
package com.dalveren.sz.livechat.addon.livechatfeedbackshow.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.livechatfeedbackshow.FeedbackShowListener;
import com.dalveren.sz.livechat.addon.livechatfeedbackshow.proto.FeedbackShowRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackShowBridge extends CommonBridge<FeedbackShowRequest, Void> {
    @NotNull
    public final FeedbackShowListener listener;

    @NotNull
    @Override
    public String getModuleName() {
        // Module name reported for this bridge; anything that matches on this exact string must
        // change along with it.
        return "liveChatFeedbackShow";
    }

    public FeedbackShowBridge(Context context, @NotNull FeedbackShowListener listener) {
        super(context, FeedbackShowRequest.class, Void.class);
        this.listener = listener;
    }

    @Override
    public void onBridgeCalled(@Nullable FeedbackShowRequest feedback) {
        // A null request is ignored, and neither showFeedback nor dismiss runs.
        if (feedback != null) {
            // A show flag of true passes the request URL to showFeedback; false calls dismiss and
            // leaves the URL unread.
            if (feedback.getShow()) {
                listener.showFeedback(feedback.getUrl());
            } else {
                listener.dismiss();
            }
        }
    }
}
