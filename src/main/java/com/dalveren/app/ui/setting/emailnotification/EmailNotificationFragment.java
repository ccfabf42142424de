/*
 * Settings view for email opt-ins. Each toggle cell click sends one setting through
 * EmailNotificationHelper, and the helper reports back with fresh user info, a loading state or an
 * error. initView binds the helper and fills the cells from userInfo. updateCells mirrors userInfo
 * into the cells and writes the sub-options only when all email is on. The initialized flag blocks
 * clicks while cells are being filled, and pendingSuccessToast carries an opt-out notice until the
 * next successful update.
 */
package com.dalveren.app.ui.setting.emailnotification;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.AppStrings;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.manager.SnackbarHelper;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;

public class EmailNotificationFragment extends LinearLayout {

    public Activity activity;

    public EmailNotificationHelper helper;

    public UserInfo userInfo;

    public RegionConfig regionConfig;

    public LoadingOverlay loadingOverlay;

    public ViewLifecycleObserver lifecycleObserver;

    public SettingCellView allEmailCell;
    public View optionsView;
    public SettingCellView personalizeCell;
    public SettingCellView listCell;
    public SettingCellView newsCell;
    public SettingCellView orderCell;

    /**
     * Click handlers return early while this is false; initView and refreshSettings hold it false
     * while updateCells writes the cells.
     */
    public boolean initialized = false;
    /**
     * Set when a click turns an option off. showUserInfo shows the opt-out notice once and clears
     * it.
     */
    public boolean pendingSuccessToast = false;

    /**
     * The context must be a ComponentProvider whose component is a SettingComponent, or the casts
     * throw. Injection happens before any field is used.
     */
    public EmailNotificationFragment(Context context) {
        super(context);
        ((SettingComponent) ((ComponentProvider) context).getComponent()).injectEmailNotificationContent(this);
        setOrientation(VERTICAL);
    }

    public void showSnackbar(String message) {
        SnackbarHelper.show(this, message);
    }

    /**
     * Flags the notice when the all-email cell reads unchecked while personalize or news still
     * reads checked, for example all email off with news on. Any other combination clears it.
     */
    public void onAllEmailClick(View view) {
        if (!initialized) {
            return;
        }
        if (!allEmailCell.isChecked() && (personalizeCell.isChecked() || newsCell.isChecked())) {
            pendingSuccessToast = true;
        } else {
            pendingSuccessToast = false;
        }
        helper.updateAllEmail(userInfo, allEmailCell.isChecked());
    }

    /**
     * List and order clicks leave pendingSuccessToast as it was.
     */
    public void onListClick(View view) {
        if (!initialized) {
            return;
        }
        helper.updateEmailList(userInfo, listCell.isChecked());
    }

    public void onNewsClick(View view) {
        if (!initialized) {
            return;
        }
        if (!newsCell.isChecked()) {
            pendingSuccessToast = true;
        } else {
            pendingSuccessToast = false;
        }
        helper.updateEmailNews(userInfo, newsCell.isChecked());
    }

    public void onOrderClick(View view) {
        if (!initialized) {
            return;
        }
        helper.updateEmailOrder(userInfo, orderCell.isChecked());
    }

    public void onPersonalizeClick(View view) {
        if (!initialized) {
            return;
        }
        if (!personalizeCell.isChecked()) {
            pendingSuccessToast = true;
        } else {
            pendingSuccessToast = false;
        }
        helper.updatePersonalize(userInfo, personalizeCell.isChecked());
    }

    public void hideLoading() {
        loadingOverlay.hide();
    }

    public void initView() {
        lifecycleObserver.attach(helper);
        helper.attach(this);
        // News and order cells appear only on full builds.
        newsCell.setVisibility(regionConfig.isFullBuild() ? VISIBLE : GONE);
        orderCell.setVisibility(regionConfig.isFullBuild() ? VISIBLE : GONE);
        // userInfo must already be set, because updateCells reads it directly.
        updateCells();
        initialized = true;
    }

    public void refreshSettings() {
        // Used after a failed update to put the cells back to the stored userInfo values.
        initialized = false;
        updateCells();
        initialized = true;
    }

    public void showUserInfo(UserInfo userInfo) {
        // Stored before updateCells so the cells show the new values from the event.
        this.userInfo = userInfo;
        if (pendingSuccessToast) {
            ToastManager.getInstance().showResource(AppStrings.email_opt_out_notice);
            pendingSuccessToast = false;
        }
        updateCells();
    }

    public void showLoading() {
        loadingOverlay.show();
    }

    public void updateCells() {
        allEmailCell.setChecked(userInfo.isAllEmailNotiOn());
        if (allEmailCell.isChecked()) {
            optionsView.setVisibility(View.VISIBLE);

            personalizeCell.setChecked(userInfo.isEmailPersonalizeOn());
            listCell.setChecked(userInfo.isEmailListOn());
            newsCell.setChecked(userInfo.isEmailNewsOn());
            orderCell.setChecked(userInfo.isEmailOrderOn());
        } else {
            // INVISIBLE keeps the options' space in the layout, and their checked states stay as
            // last written.
            optionsView.setVisibility(View.INVISIBLE);
        }
    }
}
