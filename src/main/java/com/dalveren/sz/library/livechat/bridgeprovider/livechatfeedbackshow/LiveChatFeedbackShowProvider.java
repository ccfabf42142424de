/*
 * Opens a feedback page and closes the current screen for the live-chat feedback bridge.
 * showFeedback starts TransparentActivity and passes the given url in the "url" extra. dismiss
 * notifies AppHost that a page finished and then finishes the held context.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.livechatfeedbackshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalveren.sz.livechat.addon.livechatfeedbackshow.FeedbackShowListener;
import com.dalveren.sz.livechatcontainer.AppHost;

public final class LiveChatFeedbackShowProvider implements FeedbackShowListener {
    public final Context context;

    public LiveChatFeedbackShowProvider(Context context) {
        this.context = context;
    }

    @Override
    public void showFeedback(String url) {
        Intent intent = new Intent();
        intent.setClass(context, TransparentActivity.class);
        Log.d("LiveChat","url " + url);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void dismiss() {
        // A context that is not an Activity, such as an application context, makes dismiss do
        // nothing at all, not even the page-finish notification.
        if (context instanceof Activity) {
            AppHost.Companion.onPageFinish();
            ((Activity) context).finish();
        }
    }
}
