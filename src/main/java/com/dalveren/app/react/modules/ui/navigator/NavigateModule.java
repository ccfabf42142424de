package com.dalveren.app.react.modules.ui.navigator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseActivityResultModule;
import com.dalveren.app.react.protocol.PopData;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GANavigator": page navigation for scripts (push, pop, app paths, web pages), run by the
 * NavigateHelper of the calling page. Results coming back to the page are handled here: a pending
 * multi-page pop is passed on, and a pop that brought data marks the next reappearance as handled
 * (sHandledPopEvent) so the page gets the data instead of a plain reappear event.
 */
@ReactModule(name = NavigateModule.NAME)
public class NavigateModule extends ReactBaseActivityResultModule<NavigateHelper> {

    public static final String NAME = "GANavigator";

    public static boolean sHandledPopEvent;

    public NavigateModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public NavigateHelper initHelper(IShopeeReactHost host) {
        return new NavigateHelper(host);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void push(int reactTag, String bundle, String component, int screenCount, String propsJson) {
        runForPage(reactTag, (helper, activity) -> helper.push(activity, bundle, component, screenCount, propsJson));
    }

    @ReactMethod
    public void pop(int reactTag, String json) {
        runForPage(reactTag, (helper, activity) -> helper.pop(activity, json));
    }

    @ReactMethod
    public void jump(int reactTag, String json) {
        runForPage(reactTag, (helper, activity) -> helper.jump(activity, json));
    }

    @ReactMethod
    public void navigateWeb(int reactTag, String json) {
        runForPage(reactTag, (helper, activity) -> helper.navigateWeb(activity, json));
    }

    @ReactMethod
    public void navigateAppPath(int reactTag, String uuid, String paramsJson) {
        runForPage(reactTag, (helper, activity) -> helper.navigateAppPath(activity, uuid, paramsJson));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getCurrentActivity();
        NavigateHelper helper = getHelper();
        if (activity == null || helper == null || data == null) {
            return;
        }
        if (resultCode == NavigateHelper.RESULT_CODE_POP) {
            helper.passPushIntent(activity, data, data.getIntExtra(NavigateHelper.EXTRA_POP_COUNT, 0));
        } else {
            PopData popData = helper.parseResult(activity, data);
            if (popData != null) {
                sHandledPopEvent = true;
            }
        }
    }

    private interface PageCall {
        void run(NavigateHelper helper, Activity activity);
    }

    /** Runs the call on the UI thread when the tag is the current page's. */
    private void runForPage(int reactTag, PageCall call) {
        UiThreadUtil.runOnUiThread(() -> {
            Activity activity = getCurrentActivity();
            if (activity != null && isMatchingReactTag(reactTag)) {
                call.run(getHelper(), activity);
            }
        });
    }
}
