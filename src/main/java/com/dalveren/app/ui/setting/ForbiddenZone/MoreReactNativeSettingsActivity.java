/*
 * Screen for two values held in a LoginStore: a checkbox stored through setUseLocalhost, and a
 * text field whose text is normalized by ServerAddressUtils.normalizeUrlWithPort and stored
 * through setRnServerUrl. Its dependencies come from a SettingComponent built in
 * onCreateComponent, and onCreateContent reads settingsStore, so injection has to happen first.
 * Both changes end the same way, with a toast, finish and then an application restart.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.view.ServerSettingView;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.app.util.ComponentProvider;

public class MoreReactNativeSettingsActivity extends BaseActionActivity implements ComponentProvider<SettingComponent>, View.OnClickListener {
    public SettingComponent component;
    /**
     * Filled by injectMoreReactNativeSettings and null until onCreateComponent has run.
     */
    public LoginStore settingsStore;
    public ServerSettingView settingsView;

    /**
     * Starts the generated MoreReactNativeSettingsActivity_ subclass, not this class.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreReactNativeSettingsActivity_.class));
    }

    @Override
    public SettingComponent getComponent() {
        return this.component;
    }

    public void saveServerSetting() {
        String serverURL = settingsView.getEditRNServerText();
        // The normalized result, not the raw text, is what gets stored; the second argument is
        // passed as an empty string.
        settingsStore.setRnServerUrl(ServerAddressUtils.normalizeUrlWithPort(serverURL, ""));
        restartAppWithToast();
    }

    public void restartAppWithToast() {
        ToastManager.getInstance().show("Please wait for app to restart");
        // finish runs before the restart, so this screen is closed first.
        finish();
        ShopeeApplication.restartApp(false);
    }

    @Override
    public void onClick(View v) {
        // In this class the listener is registered only on the localhost cell, so v is cast to
        // SettingCellView and its new checked state is saved.
        settingsStore.setUseLocalhost(((SettingCellView) v).isChecked());
        restartAppWithToast();
    }

    @Override
    public void onCreateComponent(UserComponent appComponent) {
        SettingActivityComponentImpl.Builder builder = SettingActivityComponentImpl.newBuilder();
        builder.setUserComponent(appComponent);
        builder.setActivityModule(new ActivityModule(this));
        this.component = builder.build();
        this.component.injectMoreReactNativeSettings(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        this.settingsView = new ServerSettingView(this);
        // Filling the view from the stored values makes it open showing the current settings.
        this.settingsView.setUseLocalhostChecked(this.settingsStore.isUseLocalhost());
        this.settingsView.setUseLocalhostClickListener(this);
        this.settingsView.setEditRNServerText(this.settingsStore.getRnServerUrl());
        this.settingsView.setBtnSetServerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveServerSetting();
            }
        });
        setContent(this.settingsView);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setHomeType(1);
        actionBarController.setTitle("More React Native Settings");
        actionBarController.setMenuType(0);
    }
}
