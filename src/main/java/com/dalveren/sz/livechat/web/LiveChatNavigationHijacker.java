/*
 * Route that claims live chat URLs and handles them in doHijackedNavigation rather than through a
 * launch intent. A matched URL either shows a toast or goes unchanged to LiveChatManager,
 * depending on a global flag.
 */
package com.dalveren.sz.livechat.web;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.sz.library.livechat.DefaultLiveChatActivity;
import com.dalveren.sz.library.livechat.LiveChatManager;
import com.dalveren.sz.livechat.ResourceIds;
import com.dalveren.util.FlagHolder;

public class LiveChatNavigationHijacker extends BaseRoute {

    @Override
    public com.dalveren.navigator.routing.path.PathMatcher getPath() {
        return new com.dalveren.navigator.routing.path.RegexPathMatcher("^http[s]?://chatbot(\\.[a-zA-Z]+)?\\.marketplace\\.example.*$");
    }

    @Override
    public boolean isHijacked() {
        return true;
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return DefaultLiveChatActivity.class;
    }

    @Override
    public void doHijackedNavigation(Activity activity, UrlRoute route, JsonObject object, boolean isMaterialAnimationEnabled, boolean isNewTaskForced) {
        // When the live chat flag is enabled, only a toast is shown instead of opening live chat
        if (FlagHolder.getEnabled()) {
            ToastManager.getInstance().showResource(ResourceIds.resourceId);
        } else {
            // The full route URL, including any path and query, is passed as is.
            LiveChatManager.INSTANCE.openChatWithRawUrl(activity, route.getUrl());
        }

    }

    @Nullable
    @Override
    public Intent getLaunchIntent(Activity sourceActivity, UrlRoute route, JsonObject extras, boolean isMaterialAnimationEnabled) {
        // Returns no intent; this route's handling is done entirely in doHijackedNavigation.
        return null;
    }
}
