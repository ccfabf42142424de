/*
 * Final subclass of FeedbackShowAddon. Its only job is to pass the FeedbackShowListener to the
 * parent constructor unchanged.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.livechatfeedbackshow.FeedbackShowAddon;
import com.dalveren.sz.livechat.addon.livechatfeedbackshow.FeedbackShowListener;

public final class LiveChatFeedbackShowAddon extends FeedbackShowAddon {
    public LiveChatFeedbackShowAddon(FeedbackShowListener listener) {
        super(listener);
    }
}
