/*
 * Callbacks the feedback bridge uses to show a feedback page by URL or to dismiss it.
 */
package com.dalveren.sz.livechat.addon.livechatfeedbackshow;

public interface FeedbackShowListener {
    void showFeedback(String url);
    void dismiss();
}
