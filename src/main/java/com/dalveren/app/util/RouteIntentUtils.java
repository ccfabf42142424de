/*
 * Builds Intents that open the splash screen with a route string as data, so each link, push or
 * chat target goes through one entry point. Every method looks up ISplashActivity through ARouter,
 * creates a builder on the application context, sets request code, data and sometimes an action,
 * then reads the Intent from the builder. When redirectParameters is null the request code and
 * user id fall back to 0. The chat, launch and apprl intents also get the single-top flag.
 */
package com.dalveren.app.util;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.viewmodel.RedirectParameters;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.log.LogUtil;

public class RouteIntentUtils {
    public static Intent getActionIntent(int catid, RedirectParameters redirectParameters) {
        LogUtil.infoFormatted("IntentUtil", "getActionIntent: actionBoxCategory=%d, redirectParameters=%s", Integer.valueOf(catid), redirectParameters);
        // With parameters null both ids become 0, giving data such as action?catid=5&userid=0 for
        // catid 5.
        int taskId = redirectParameters != null ? redirectParameters.getTaskId() : 0;
        long userId = redirectParameters == null ? 0 : redirectParameters.getUserId();
        ISplashActivity.SplashIntentBuilder splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
        // The task id becomes the request code.
        splashIntentBuilder.setRequestCode(taskId);
        String str = "action?catid=" + catid + "&userid=" + userId;
        splashIntentBuilder.setData(str);
        return splashIntentBuilder.get();
    }

    public static Intent getApprlIntent(String apprl) {
        LogUtil.info("IntentUtil", "getApprlIntent: apprl=" + apprl);
        ISplashActivity.SplashIntentBuilder splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
        // The action comes from the notification folder config's home route rather than a fixed
        // string.
        splashIntentBuilder.setAction(ClientUtil.NotifFolderConfig.INSTANCE.getHomeRoute());
        StringBuilder sb = new StringBuilder();
        sb.append("home?apprl=");
        // Unlike the chat parameter, apprl goes through urlEncode before it is appended.
        sb.append(ActivityLauncher.urlEncode(apprl));
        splashIntentBuilder.setData(sb.toString());
        Intent build = splashIntentBuilder.get();
        // Intent.FLAG_ACTIVITY_SINGLE_TOP
        build.addFlags(536870912);
        return build;
    }

    public static Intent getChatIntent(String paramString) {
        // Same as getChatIntentWithParams with no parameters, so the request code is 0.
        return getChatIntentWithParams(paramString, null);
    }

    public static Intent getChatIntentWithParams(String paramString, RedirectParameters redirectParameters) {
        LogUtil.infoFormatted("IntentUtil", "getChatIntent: parameter=%s, redirectParameters=%s", paramString, redirectParameters);
        int taskId = redirectParameters != null ? redirectParameters.getTaskId() : 0;
        ISplashActivity.SplashIntentBuilder splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
        splashIntentBuilder.setRequestCode(taskId);
        // paramString is appended as given, without encoding; a null one becomes chat?null.
        String str = "chat?" + paramString;
        splashIntentBuilder.setData(str);
        Intent build = splashIntentBuilder.get();
        // 536870912 is the same single-top flag as in getApprlIntent, added on top of any flags
        // the builder set.
        build.addFlags(536870912);
        return build;
    }

    public static Intent getLaunchIntent(int pushType) {
        // Delegates with null parameters, so the request code is 0.
        return getLaunchIntentWithParams(pushType, null);
    }

    public static Intent getLaunchIntentWithParams(int pushType, RedirectParameters redirectParameters) {
        LogUtil.infoFormatted("IntentUtil", "getLaunchIntent: action=%d, redirectParameters=%s", Integer.valueOf(pushType), redirectParameters);
        int taskId = redirectParameters != null ? redirectParameters.getTaskId() : 0;
        ISplashActivity.SplashIntentBuilder splashIntentBuilder;
        // pushType 3 gives data action; 4 gives action?catid=3&userid=0; 6 gives data cart with
        // action me; any other value gives action me with no data.
        if (pushType != 3) {
            if (pushType != 4) {
                if (pushType != 6) {
                    splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
                    splashIntentBuilder.setRequestCode(taskId);
                    splashIntentBuilder.setAction("me");
                } else {
                    splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
                    splashIntentBuilder.setRequestCode(taskId);
                    splashIntentBuilder.setData("cart");
                    splashIntentBuilder.setAction("me");
                }
            } else {
                splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
                splashIntentBuilder.setRequestCode(taskId);
                // Same data string as getActionIntent(3, null) builds, but this path also adds the
                // single-top flag.
                splashIntentBuilder.setData("action?catid=3&userid=0");
            }
        } else {
            splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
            splashIntentBuilder.setRequestCode(taskId);
            splashIntentBuilder.setData("action");
        }
        Intent build = splashIntentBuilder.get();
        build.addFlags(536870912);
        return build;
    }

    /**
     * The caller supplies the full route string and request code; flags of 0 skip setFlags, and no
     * single-top flag is added here.
     */
    public static Intent getRouteIntent(String url, int requestCode, int flags) {
        ISplashActivity.SplashIntentBuilder splashIntentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).createIntentBuilder(ShopeeApplication.get());
        splashIntentBuilder.setRequestCode(requestCode);
        splashIntentBuilder.setData(url);
        if (flags != 0) {
            splashIntentBuilder.setFlags(flags);
        }
        return splashIntentBuilder.get();
    }
}
