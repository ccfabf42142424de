/*
 * Forbidden zone settings screen. It builds and injects a SettingComponent, shows a
 * ForbiddenZoneView4 built by ForbiddenZoneViewInflated, and processes results sent back from a
 * pop screen. handlePopResult parses a JSON payload from the result intent. For the bundle list
 * page it normalises and checks a url, then asks the content view to reset and restart with it; if
 * the url is empty or does not match, it shows a toast instead.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.react.protocol.PopData;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForbiddenActivity extends BaseActionActivity implements ComponentProvider<SettingComponent> {

    /**
     * Kept so handlePopResult can call resetAndRestart; it is null until onCreateContent has run.
     */
    public ForbiddenZoneView4 content;

    @Override
    public SettingComponent getComponent() {
        return component;
    }

    /**
     * Returned by getComponent and null until onCreateComponent assigns it.
     */
    public SettingComponent component;


    @Override
    public void onCreateComponent(UserComponent userComponent) {
        SettingActivityComponentImpl.Builder builder = SettingActivityComponentImpl.newBuilder();
        builder.setUserComponent(userComponent);
        builder.setActivityModule(new ActivityModule(this));
        component = builder.build();
        component.injectForbidden(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        content = ForbiddenZoneViewInflated.build(this);
        setContent(content);
    }


    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setHomeType(1);
        actionBar.setTitle(AppStrings.forbidden_title);
        actionBar.setMenuType(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void handlePopResult(int resultCode, Intent data) {
        // Any result other than RESULT_OK ends handling with no effect.
        if (resultCode != Activity.RESULT_OK) return;

        // The popData extra holds JSON that maps to PopData; a null parse result ends handling
        // silently.
        PopData popData = WebRegister.GSON.fromJson(data.getStringExtra("popData"), PopData.class);
        if (null == popData) return;

        try {
            // popData.getData() is itself a JSON string, expected to carry a page key and, for the
            // bundle list, a url key.
            if (TextUtils.isEmpty(popData.getData())) return;

            JSONObject dataJson = new JSONObject(popData.getData());
            if (!dataJson.has("page")) return;

            // A page value not listed here falls through the switch and nothing happens.
            switch (dataJson.getString("page")) {
                case "FORBIDDEN_ZONE_BUNDLE_LIST":
                    String url = dataJson.getString("url");
                    if(!TextUtils.isEmpty(url)){
                        if (!url.toLowerCase().startsWith("http")) {
                            url = "http://" + url;
                        }
                        // On a match the content view restarts and the method returns before
                        // reaching the toast.
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            content.resetAndRestart(url);
                            return;
                        }
                    }
                    // Reached for an empty url or one failing the pattern; the message shows the
                    // url after any scheme was added.
                    ToastManager.getInstance().show("Bundle url is invalid:" + url);
                    break;
            }
        } catch (JSONException e) {
            LogUtil.logException("ForbiddenActivity", e);
        }
    }
}
