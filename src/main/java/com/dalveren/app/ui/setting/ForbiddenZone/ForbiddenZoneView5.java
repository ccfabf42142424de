/*
 * Builds the address settings screen: three text boxes, each paired with an apply button.
 * Dependencies are injected in the constructor. initialize then attaches the presenter, binds
 * listeners and loads the stored values into serverData. From there, typing mutates serverData
 * through the presenter, and each button saves one field and restarts the app. The boxes and
 * buttons are assigned by a subclass before initialize runs.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import com.devspark.robototextview.widget.RobotoButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.control.AppControl;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;

public class ForbiddenZoneView5 extends ScrollView {

    public ForbiddenZonePresenter2 presenter;

    public Navigator utilityHelper;

    public MaterialEditText hostInput;

    public RobotoButton applyButton1;

    public MaterialEditText webHostInput;

    public RobotoButton applyButton2;

    public MaterialEditText portInput;

    public RobotoButton applyButton3;

    public ViewLifecycleObserver sessionProvider;

    /**
     * Shared with the presenter, which reads and mutates this same object on every text change and
     * apply. It stays null until setServerData runs.
     */
    public NavigationTarget serverData;

    /**
     * The context must implement ComponentProvider and return a SettingComponent. Otherwise the
     * casts throw ClassCastException. The injection fills presenter, utilityHelper and
     * sessionProvider before a subclass's constructor body runs.
     */
    public ForbiddenZoneView5(Context context) {
        super(context);
        ((SettingComponent) ((ComponentProvider) context).getComponent()).injectForbiddenZoneMenu(this);
    }

    /**
     * Pairs each box with the field it edits and the button that saves it. hostInput edits title,
     * applied by applyButton1. webHostInput edits url, applied by applyButton2. portInput edits
     * path, applied by applyButton3.
     */
    public final void bindListeners() {
        hostInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onServerHostChanged(s);
            }
        });

        applyButton1.setOnClickListener(view -> presenter.onApplyAddress1());

        webHostInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text in webHostInput lands in serverData's url. onApplyAddress3 saves it with
                // port 80.
                presenter.onPortChanged(s);
            }
        });

        applyButton2.setOnClickListener(view -> presenter.onApplyAddress3());

        portInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text in portInput lands in serverData's path. onApplyAddress2 saves it with no
                // port.
                presenter.onWebHostChanged(s);
            }
        });

        applyButton3.setOnClickListener(view -> presenter.onApplyAddress2());
    }

    /**
     * Each setText fires the afterTextChanged listeners bound earlier, which write the same text
     * back into serverData. That is harmless only because serverData is already set.
     */
    public final void fillFields() {
        hostInput.setText(serverData.getTitle());
        webHostInput.setText(serverData.getUrl());
        portInput.setText(serverData.getPath());
    }

    /**
     * The order matters. The presenter needs its view before loadServerData. The listeners must be
     * bound before the fields are filled, or the first values would not be mirrored.
     */
    public void initialize() {
        presenter.attach(this);
        sessionProvider.attach(presenter);
        bindListeners();
        presenter.loadServerData();
    }

    public View getView() {
        return this;
    }

    public interface ValueCallback2 {
        void onResult(int i);
    }

    /**
     * Resets app control state and closes the hosting activity before restarting. true logs out
     * through the application; false calls the application's restart with false. The cast requires
     * that this view lives in an Activity.
     */
    public void restartApp(boolean restartFully) {
        AppControl.reset(getContext());
        ToastManager.getInstance().show("Please wait for app to restart");
        ((Activity) getContext()).finish();
        if (restartFully) {
            ShopeeApplication.get().logout();
        } else {
            ShopeeApplication.restartApp(false);
        }
    }

    /**
     * Assigning first lets the listeners fired by fillFields find a non-null serverData.
     */
    public void setServerData(NavigationTarget serverData) {
        this.serverData = serverData;
        fillFields();
    }

    public NavigationTarget getServerData() {
        return this.serverData;
    }
}
