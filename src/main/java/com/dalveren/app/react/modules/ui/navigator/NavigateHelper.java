/*
 * Carries out navigation requests from the React layer: pushing React screens, popping back
 * through several activities, opening web pages, and following app paths or deep links. Pop depth
 * travels through activity results. goBack decrements the count in PopData and finishes with it as
 * the result, and parseResult, run on the receiving activity, keeps going back while the count
 * stays above zero. Push uses a pop count the same way: passPushIntent returns RESULT_CODE_POP
 * until the count reaches zero, and the activity that reaches zero starts the new screen. The
 * three Lazy collaborators are set by the host's injector in the constructor.
 */
package com.dalveren.app.react.modules.ui.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dalveren.app.helper.GoogleServicesHelper;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.protocol.PopData;
import com.dalveren.app.react.protocol.PushData;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.HuaweiUtil;
import com.dalveren.app.util.JsonArrayHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ReactRouterKt;
import com.dalveren.app.util.redirect.AppRedirector;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.NavigateMessage;
import com.dalveren.app.web.protocol.PathData;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.util.Map;

public class NavigateHelper extends ShopeeReactBaseModuleHelper {

    private static final String TAG = "NavigateHelper";

    /**
     * Request code used by push when starting a React screen with no pops pending.
     */
    public static final int START_REACT_ACTIVITY = 11028;
    /**
     * Extra carrying the remaining pop count alongside a RESULT_CODE_POP result.
     */
    public static final String EXTRA_POP_COUNT = "pop_count";
    public static final int RESULT_CODE_POP = 13397;

    /**
     * These fields are public so the generated members injector can assign them. Each is resolved
     * on its first get().
     */
    public Lazy<AppRedirector> mAppRedirector;

    public Lazy<DeepLinkHelper> mRedirectHelper;

    public Lazy<Navigator> mNavigator;

    /**
     * Injection runs here, so the Lazy fields are set before any navigation method can be called
     * on this instance.
     */
    public NavigateHelper(IShopeeReactHost host) {
        host.getInjector().inject(this);
    }

    /**
     * Returns null when context is null, or when non-empty props fail to parse or parse to null,
     * because exceptions are swallowed. With props, the intent receives PushData's props string
     * and a "secure" extra. With empty props, the raw value is passed on unchanged.
     */
    public static Intent getPushIntent(Context context, String bundle, String component, int screenCount, String props) {
        if (context == null) {
            return null;
        }

        // isSingle is true when the requested screen count equals the count IReact currently
        // reports. For example, 3 requested with 3 open gives true.
        boolean isSingle = screenCount == ARouter.getInstance().navigation(IReact.class).getScreenCount();
        Intent intent = null;

        if (!TextUtils.isEmpty(props)) {
            try {
                PushData pushData = WebRegister.GSON.fromJson(props, PushData.class);
                if (pushData != null) {
                    intent = ARouter.getInstance().navigation(IReactApplication.class).getReactIntent(
                            context,
                            bundle,
                            component,
                            screenCount,
                            pushData.getPropsString(),
                            isSingle,
                            null
                    );
                    intent.putExtra("secure", pushData.isSecure());

                }
            } catch (Exception ignore) {

            }
        } else {
            intent = ARouter.getInstance().navigation(IReactApplication.class).getReactIntent(
                    context,
                    bundle,
                    component,
                    screenCount,
                    props,
                    isSingle,
                    null
            );
        }
        return intent;
    }

    /**
     * The count is decremented before it is sent. A pop of 3 makes this activity send 2. The
     * parent's parseResult sees 2 and goes back, sending 1. The next sees 1 and sends 0. The
     * activity after that stops and receives the PopData.
     */
    private void goBack(Activity activity, PopData data) {
        Intent intent = new Intent();
        data.setCount(data.getCount() - 1);
        intent.putExtra("popData", WebRegister.GSON.toJson(data));
        JsonArrayHelper.addTimeExtra(intent, 300L);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The query string is cut off only for the canRedirect check. For "/a/b?x=1", "/a/b" is
     * checked but the full "/a/b?x=1" is navigated to. Paths that cannot be redirected are dropped
     * silently.
     */
    public void jump(Activity activity, String json) {
        PathData pathData = WebRegister.GSON.fromJson(json, PathData.class);
        String path = pathData.getPath();
        if (path.contains("?")) {
            path = path.substring(0, path.indexOf("?"));
        }
        if (mRedirectHelper.get().canRedirect(path)) {
            mNavigator.get().navigateToPath(pathData.getPath());
        }
    }

    /**
     * Hands the uuid and parameters straight to the AppRedirector.
     */
    public void navigateAppPath(Activity activity, String uuid, String paramsJson) {
        mAppRedirector.get().redirect(uuid, paramsJson);
    }

    /**
     * A back URL, if present, is followed through jump before the web page opens. A presentModal
     * value of exactly 1 means modal.
     */
    public void navigateWeb(Activity activity, String json) {
        NavigateMessage message = WebRegister.GSON.fromJson(json, NavigateMessage.class);
        if (!TextUtils.isEmpty(message.getBackUrl())) {
            PathData path = new PathData(message.getBackUrl());
            jump(activity, WebRegister.GSON.toJson(path));
        }
        String wrap = null;
        if (message.getConfig() != null) {
            wrap = message.getConfig().toString();
        }
        String preloadKey = message.getPreloadKey();
        boolean presentModal = message.getPresentModal() == 1;
        // Both branches set the same builder fields and start with request code 100. Only a
        // non-empty config adds setExtra.
        if (TextUtils.isEmpty(wrap)) {
            IWebPageActivity_.IntentBuilder builder = ARouter.getInstance()
                    .navigation(IWebPageActivity_.class)
                    .intent(activity);
            builder.setTitle(message.getNavbarStr());
            builder.url(message.getUrl());
            builder.presentModal(presentModal);
            builder.tabs(message.getTabsStr());
            builder.tabRightButton(message.getTabRightButtonStr());
            builder.popUpForBackButton(message.getPopUpForBackButtonStr());
            builder.preloadKey(preloadKey);
            builder.startForResult(100);
        } else {
            IWebPageActivity_.IntentBuilder builder = ARouter.getInstance()
                    .navigation(IWebPageActivity_.class)
                    .intent(activity);
            builder.setTitle(message.getNavbarStr());
            builder.url(message.getUrl());
            builder.setExtra(wrap);
            builder.presentModal(presentModal);
            builder.tabs(message.getTabsStr());
            builder.tabRightButton(message.getTabRightButtonStr());
            builder.popUpForBackButton(message.getPopUpForBackButtonStr());
            builder.preloadKey(preloadKey);
            builder.startForResult(100);
        }

        // Modal web pages also call openReactSecondary with a count of 1.
        if (presentModal) {
            ReactRouterKt.openReactSecondary(activity, 1);
        }

        // popSelf closes this activity right after the launch, with no transition animation.
        if (message.popSelf()) {
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
    }

    /**
     * Returns null when it has already continued the pop chain by finishing this activity.
     * Otherwise it returns the PopData, which is null when the "popData" extra is missing, since
     * Gson returns null for null input.
     */
    public PopData parseResult(Activity activity, Intent data) {
        String popJson = data.getStringExtra("popData");
        PopData popData = WebRegister.GSON.fromJson(popJson, PopData.class);
        if (popData != null && popData.getCount() > 0) {
            goBack(activity, popData);
            return null;
        }

        return popData;
    }

    /**
     * The count is decremented first. With popCount 2, the intent goes back as a RESULT_CODE_POP
     * result with pop_count 1. With popCount 1 it reaches 0, and this activity starts the intent
     * itself. setFlags replaces any flags already on the intent with FLAG_ACTIVITY_FORWARD_RESULT,
     * so the new screen's result goes to this activity's caller.
     */
    public void passPushIntent(Activity activity, Intent intent, int popCount) {
        popCount--;

        if (popCount > 0) {
            intent.putExtra(EXTRA_POP_COUNT, popCount);
            activity.setResult(RESULT_CODE_POP, intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }

        // This activity finishes in both cases, with transitions disabled.
        activity.finish();
        activity.overridePendingTransition(0,0);
    }

    /**
     * goBack does the decrement, so a count of 1 finishes only this activity, and the parent
     * receives 0 and stops.
     */
    public void pop(Activity activity, String json) {
        PopData popData = WebRegister.GSON.fromJson(json, PopData.class);
        goBack(activity, popData);
    }

    public void push(Activity activity, String bundle, String component, int screenCount, String propsJson) {
        Intent intent = getPushIntent(activity, bundle, component, screenCount, propsJson);

        // Stays 0 when props are empty or do not parse, so the screen is started directly.
        int popCount = 0;
        if (!TextUtils.isEmpty(propsJson)) {
            try {
                PushData pushData = WebRegister.GSON.fromJson(propsJson, PushData.class);
                if (pushData != null) {
                    popCount = pushData.getPopCount();
                }
            } catch (Exception ignore) {

            }
        }

        // On Huawei devices without Google services, split bundles get a rebuilt intent. The props
        // are read as a string map, and their "propsString" entry is parsed again as a map. When
        // that succeeds, it is converted through ActivityLauncher.toPropsString; otherwise the raw
        // propsJson is wrapped. Parse errors here are not caught.
        if(ARouter.getInstance().navigation(IReact.class).isSplitBundle(component)){
            if (!GoogleServicesHelper.isAvailable() && HuaweiUtil.isHuaweiDevice()) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map propsMap = (Map) WebRegister.GSON.fromJson(propsJson, type);
                String propsString = propsMap == null ? null : (String) propsMap.get("propsString");
                Map props = (Map) WebRegister.GSON.fromJson(propsString, type);
                PushData pushData;
                if (!TextUtils.isEmpty(propsString) && props != null) {
                    pushData = new PushData(ActivityLauncher.toPropsString(props));
                } else {
                    pushData = new PushData(propsJson);
                }
                intent = ARouter.getInstance().navigation(IReact.class).createReactIntent(activity, component, pushData, null, 0, screenCount, false);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }

        }
        // Props that do not parse as PushData give no intent, and nothing is pushed.
        if (intent == null) {
            return;
        }
        // With no pops pending, the screen is started for a result and openReactSecondary gets the
        // screen count. Otherwise passPushIntent finishes activities first.
        if (popCount == 0) {
            activity.startActivityForResult(intent, START_REACT_ACTIVITY);
            ReactRouterKt.openReactSecondary(activity, screenCount);
        } else {
            passPushIntent(activity, intent, popCount);
        }
    }
}
