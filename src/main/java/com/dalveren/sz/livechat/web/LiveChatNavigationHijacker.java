package com.dalveren.sz.livechat.web;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.navigator.routing.a;
import com.dalveren.navigator.routing.b;
import com.dalveren.sz.library.livechat.DefaultLiveChatActivity;
import com.dalveren.sz.library.livechat.d;
import com.dalveren.sz.livechat.LiveChatMessages;
import com.dalveren.util.k;

public class LiveChatNavigationHijacker extends b {

    @Override
    public com.dalveren.navigator.routing.path.a getPath() {
        // Matches http or https URLs whose host starts with "chatbot", optionally followed by one
        // letters-only label.
        return new com.dalveren.navigator.routing.path.b("^http[s]?://chatbot(\\.[a-zA-Z]+)?\\.marketplace\\.example.*$");
    }

    @Override
    public boolean isHijacked() {
        // Always true, so matching routes go through doHijackedNavigation.
        return true;
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return DefaultLiveChatActivity.class;
    }

    @Override
    public void doHijackedNavigation(Activity activity, a route, JsonObject object, boolean isMaterialAnimationEnabled, boolean isNewTaskForced) {
        // When k.a() holds, only a toast is shown instead of opening live chat
        if (k.a()) {
            ToastManager.a().g(LiveChatMessages.navigationBlockedToast);
        } else {
            // Passes the route's value along with the source activity.
            d.q.p(activity, route.a());
        }

    }

    @Nullable
    @Override
    public Intent getLaunchIntent(Activity sourceActivity, a route, JsonObject extras, boolean isMaterialAnimationEnabled) {
        // Always null: no launch intent is offered for these routes.
        return null;
    }
}
