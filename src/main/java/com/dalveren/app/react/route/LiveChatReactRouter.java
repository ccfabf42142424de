/*
 * Narrows partner React routing to paths under rn/web-chatbot-rn/ and adds a gate in front of it.
 * Each request is logged, then the live chat service is fetched through ARouter and asked whether
 * it is enabled. Only when it is enabled does the inherited page resolution run.
 */
package com.dalveren.app.react.route;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.core.services.ILivechatService;
import com.dalveren.log.Logger;
import com.dalveren.app.react.PartnerReactRouter;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.PathMatcher;
import com.dalveren.navigator.routing.path.RegexPathMatcher;

public final class LiveChatReactRouter extends PartnerReactRouter {
    private final String TAG = "LiveChatReactRouter";

    @Override
    public Intent getLaunchIntent(Activity activity, UrlRoute appRL, JsonObject jsonObject, boolean z) {
        StringBuilder builder = new StringBuilder("getLaunchIntent: appRL=");
        // The null check keeps the log line from throwing when no route is passed.
        builder.append(appRL != null ? appRL.getUrl() : null);
        builder.append(", params=");
        builder.append(jsonObject);
        Logger.info(this.TAG, builder.toString());
        // Live chat pages are only routed while the live chat service allows it
        if (!ARouter.getInstance().navigation(ILivechatService.class).isEnabled()) {
            // Returning null means no intent is built, so the chat page is not opened.
            return null;
        }
        return super.getLaunchIntent(activity, appRL, jsonObject, z);
    }

    @Override
    public PathMatcher getPath() {
        return new RegexPathMatcher("rn/web-chatbot-rn/.*");
    }
}
