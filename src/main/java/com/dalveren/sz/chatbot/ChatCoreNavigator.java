package com.dalveren.sz.chatbot;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.dalveren.livechat.chatcommon.interfaces.nav.NavigationPath;
import com.dalveren.livechat.chatcommon.interfaces.nav.Navigator;
import com.dalveren.sdk.modules.SdkModules;

/**
 * Opens the live chat core's paths through the chat bot's SDK navigator: an RN page path becomes
 * the app route "rn/" + path, an app route and a URL pass as they are. Nothing opens while the
 * chat bot has no SDK modules or navigator.
 */
public class ChatCoreNavigator implements Navigator {

    @Override
    public void navigate(Activity activity, NavigationPath path, JsonObject params) {
        SdkModules modules = ChatBotManager.getInstance().getSdkModule();
        com.dalveren.sdk.modules.ui.navigator.Navigator navigator = modules == null ? null : modules.getNavigatorModule();
        if (navigator == null) {
            return;
        }
        com.dalveren.sdk.modules.ui.navigator.NavigationPath target;
        if (path.getRnPath() != null) {
            target = com.dalveren.sdk.modules.ui.navigator.NavigationPath.fromAppRoute("rn/" + path.getRnPath());
        } else if (path.getAppRl() != null) {
            target = com.dalveren.sdk.modules.ui.navigator.NavigationPath.fromAppRoute(path.getAppRl());
        } else {
            target = com.dalveren.sdk.modules.ui.navigator.NavigationPath.fromUrl(path.getUrl());
        }
        navigator.push(activity, target, params);
    }
}
