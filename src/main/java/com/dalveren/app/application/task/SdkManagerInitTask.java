package com.dalveren.app.application.task;

import android.app.Activity;
import android.content.Context;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.sdk.chat.AppBizChatService;
import com.dalveren.app.sdk.dagger2.AppSdkModules;
import com.dalveren.app.util.Navigator;
import com.dalveren.chat.sdk.ChatNavigator;
import com.dalveren.chat.sdk.ChatSdk;
import com.dalveren.chat.sdk.ChatSdkConfig;
import com.dalveren.chat.sdk.ImageLoader;
import com.dalveren.chat.sdk.ui.extension.ContextExtensionsKt;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;

/**
 * Hands the SDK registry the app's modules (lifecycle, navigator, login, network, tracker, ...),
 * built from the current user graph, so that SDK code reaches the app through SdkRegistry.
 */
public class SdkManagerInitTask extends PriorityTwoTask {

    @Override
    public void run() throws Throwable {
        ShopeeApplication application = ShopeeApplication.get();
        UserComponent component = application.getComponent();
        AppSdkModules modules = new AppSdkModules(application);
        SdkRegistry.setModules(modules.createSdk(
                modules.createLifecycleCallbacks(component.appLifeCycleManager()),
                component.instagramClient(),
                modules.createNavigator(),
                component.socialAccountRequest(),
                component.sharing()));
        // The media and chat SDKs read the application context and their settings from here.
        MediaSDKSupportLibrary.init(application);
        ChatSdk.init(new ChatSdkConfig(), new ImageLoader.GlideImageLoader());
        ChatSdk.setBizChatService(new AppBizChatService(component.bizChatApi()));
        ChatSdk.setNavigator(new ChatNavigator() {
            @Override
            public void openUrl(Activity activity, String url) {
                new Navigator(activity).openUrl(url);
            }

            /** A message this version cannot show is explained by the newer app: its store page. */
            @Override
            public void openLearnMore(Context context) {
                Activity activity = ContextExtensionsKt.getActivity(context);
                if (activity != null) {
                    new Navigator(activity).openAppStore();
                }
            }
        });
    }

    @Override
    public String name() {
        return "SdkManagerInitTask";
    }
}
