/*
 * Vertical settings list that shows privacy toggles, binds their state from the presenter and
 * routes user changes back to it. Dependencies are injected in the constructor from the hosting
 * context's SettingComponent. After the layout is inflated, setupViews uses feature toggles, the
 * region and the RN config to decide which rows are visible, attaches the presenter and starts
 * loading. Fetched settings arrive through bindSettings. Most toggle clicks go to the presenter,
 * while the data saver toggle writes straight to the store.
 */
package com.dalveren.app.ui.setting.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.AppStrings;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.manager.SnackbarHelper;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.setting.PrivacySettingTracker;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.app.ui.setting.cell.SettingWithSelectionItemView;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;

public class PrivacySettingView extends LinearLayout {
    public Activity activity;
    public FeatureToggleManager appConfig;
    public SettingCellView dataSaverToggle;
    /**
     * Writes the current checked state to the store at once, bypassing the presenter and its
     * pending request.
     */
    public View.OnClickListener dataSaverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PrivacySettingView.this.userSettingsStore.setDataSaverEnabled(PrivacySettingView.this.dataSaverToggle.isChecked());
        }
    };
    public SettingWithSelectionItemView friendsSocialRow;
    public SettingCellView likeToggle;
    /**
     * When the cell reads unchecked at click time, a confirmation dialog decides: positive
     * forwards the state to the presenter, and negative or cancel flips the cell back. When the
     * cell reads checked, the state is forwarded without asking.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!PrivacySettingView.this.likeToggle.isChecked()) {
                DialogHelper.showConfirmDialog(PrivacySettingView.this.getContext(), AppStrings.likePrivacyConfirmMessage, AppStrings.dialogNegativeButton, AppStrings.dialogPositiveButton, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onNegative() {
                        // Reverts by inverting the current state while no click listener is
                        // attached, then reattaches the same listener instance so the next user
                        // click is handled as before.
                        PrivacySettingView.this.likeToggle.setOnClickListener(null);
                        PrivacySettingView.this.likeToggle.setChecked(!PrivacySettingView.this.likeToggle.isChecked());
                        PrivacySettingView.this.likeToggle.setOnClickListener(PrivacySettingView.getLikeClickListener(PrivacySettingView.this));
                    }

                    @Override
                    public void onPositive() {
                        PrivacySettingView.this.presenter.onLikeToggled(PrivacySettingView.this.likeToggle.isChecked());
                    }
                }, new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                        PrivacySettingView.this.likeToggle.setOnClickListener(null);
                        PrivacySettingView.this.likeToggle.setChecked(!PrivacySettingView.this.likeToggle.isChecked());
                        PrivacySettingView.this.likeToggle.setOnClickListener(PrivacySettingView.getLikeClickListener(PrivacySettingView.this));
                    }
                });
            } else {
                PrivacySettingView.this.presenter.onLikeToggled(PrivacySettingView.this.likeToggle.isChecked());
            }
        }
    };
    public SettingCellView locationToggle;
    public SettingCellView moreToggle;
    public PrivacyPresenter presenter;
    public LoadingOverlay progressView;
    public RegionConfig regionConfig;
    public RNConfigProvider rnConfigProvider;
    public SettingWithSelectionItemView systemSettingsRow;
    public SettingCellView timelineToggle;
    /**
     * Same confirm-or-forward pattern as the like listener, but the result goes to
     * onFollowToggled.
     */
    public View.OnClickListener timelineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!PrivacySettingView.this.timelineToggle.isChecked()) {
                DialogHelper.showConfirmDialog(PrivacySettingView.this.getContext(), AppStrings.timelinePrivacyConfirmMessage, AppStrings.dialogNegativeButton, AppStrings.dialogPositiveButton, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onNegative() {
                        PrivacySettingView.this.timelineToggle.setOnClickListener(null);
                        PrivacySettingView.this.timelineToggle.setChecked(!PrivacySettingView.this.timelineToggle.isChecked());
                        PrivacySettingView.this.timelineToggle.setOnClickListener(PrivacySettingView.getTimelineClickListener(PrivacySettingView.this));
                    }

                    @Override
                    public void onPositive() {
                        PrivacySettingView.this.presenter.onFollowToggled(PrivacySettingView.this.timelineToggle.isChecked());
                    }
                }, new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                        PrivacySettingView.this.timelineToggle.setOnClickListener(null);
                        PrivacySettingView.this.timelineToggle.setChecked(!PrivacySettingView.this.timelineToggle.isChecked());
                        PrivacySettingView.this.timelineToggle.setOnClickListener(PrivacySettingView.getTimelineClickListener(PrivacySettingView.this));
                    }
                });
            } else {
                PrivacySettingView.this.presenter.onFollowToggled(PrivacySettingView.this.timelineToggle.isChecked());
            }
        }
    };
    public LoginStore userSettingsStore;
    public ViewLifecycleObserver viewBinder;

    public PrivacySettingView(Context context) {
        super(context);
        ((SettingComponent) ((ComponentProvider) context).getComponent()).injectPrivacyContent(this);
        setOrientation(1);
    }

    /**
     * These static getters let the dialog callbacks reattach the original listener instance after
     * a revert.
     */
    public static View.OnClickListener getTimelineClickListener(PrivacySettingView privacySettingView) {
        return privacySettingView.timelineClickListener;
    }

    public static View.OnClickListener getLikeClickListener(PrivacySettingView privacySettingView) {
        return privacySettingView.likeClickListener;
    }

    private void OnFriendsSocialStatusClick(View view) {
        this.presenter.onSettingsSaved();
    }

    private void OnSystemSettingsClick(View view) {
        this.presenter.refreshView();
    }

    /**
     * Reads locationToggle, the cell this handler is attached to, and passes its state to
     * onTimelineToggled.
     */
    private void OnTimelineToggled(View view) {
        this.presenter.onTimelineToggled(this.locationToggle.isChecked());
    }

    private void OnFriendPrivacyClick(View view) {
        this.presenter.onFriendsToggled(this.moreToggle.isChecked());
    }

    public final void bindClickListeners() {
        this.timelineToggle.setOnClickListener(this.timelineClickListener);
        this.likeToggle.setOnClickListener(this.likeClickListener);
        this.dataSaverToggle.setOnClickListener(this.dataSaverClickListener);
        this.locationToggle.setOnClickListener(view -> OnTimelineToggled(view));
        this.systemSettingsRow.setOnClickListener(view -> OnSystemSettingsClick(view));
        this.friendsSocialRow.setOnClickListener(view -> OnFriendsSocialStatusClick(view));
        // moreToggle gets a listener only when this feature key is enabled; otherwise its clicks
        // reach no handler.
        if (this.appConfig.isEnabled("8e4e80d607fbe22b1996aa606a0608c851d6dd5f014dfd540d1f39c5f61ee38b")) {
            this.moreToggle.setOnClickListener(view -> OnFriendPrivacyClick(view));
        }
    }

    public void bindSettings(PrivacySettingState privacyData) {
        // Listeners on the four toggles are cleared before the fetched values are written.
        // bindClickListeners at the end puts them all back, with moreToggle's listener again set
        // only under the feature key.
        this.timelineToggle.setOnClickListener(null);
        this.likeToggle.setOnClickListener(null);
        this.locationToggle.setOnClickListener(null);
        this.moreToggle.setOnClickListener(null);
        this.timelineToggle.setChecked(privacyData.isActivityPrivate());
        this.likeToggle.setChecked(privacyData.isLikesPrivate());
        this.locationToggle.setChecked(privacyData.isInvisibleToContact());
        // With the key off, moreToggle keeps whatever checked state it already had.
        if (this.appConfig.isEnabled("8e4e80d607fbe22b1996aa606a0608c851d6dd5f014dfd540d1f39c5f61ee38b")) {
            this.moreToggle.setChecked(privacyData.isPhonePrivate());
        }
        // This also sets the data saver and row listeners again, although they were never cleared;
        // setting a listener replaces the previous one.
        bindClickListeners();
    }

    /**
     * Submits the presenter's pending request; PrivacyActivity calls this from onStop.
     */
    public void fetchPrivacy() {
        this.presenter.fetchPrivacySettings();
    }

    public void hideLoading() {
        this.progressView.hide();
    }

    public void setupViews() {
        // Row visibility: if either key is enabled, the timeline and like cells are GONE and
        // moreToggle is VISIBLE only under the second key; otherwise moreToggle is GONE and the
        // timeline cell follows regionConfig. For example, the first key on and the second off
        // hides the timeline, like and more cells. Both keys off with hideTimeline false shows the
        // timeline cell, hides more and leaves like untouched.
        if (this.appConfig.anyEnabled("f6800ad8f2ac6b106286f2f13b48bb1270faa79c355d62fccfd726966ea53c25", "8e4e80d607fbe22b1996aa606a0608c851d6dd5f014dfd540d1f39c5f61ee38b")) {
            this.timelineToggle.setVisibility(8);
            this.likeToggle.setVisibility(8);
            this.moreToggle.setVisibility(this.appConfig.isEnabled("8e4e80d607fbe22b1996aa606a0608c851d6dd5f014dfd540d1f39c5f61ee38b") ? 0 : 8);
        } else {
            this.moreToggle.setVisibility(8);
            if (this.regionConfig.hideTimeline()) {
                this.timelineToggle.setVisibility(8);
            } else {
                this.timelineToggle.setVisibility(0);
            }
        }
        if (this.rnConfigProvider.isSystemSettingsAvailable()) {
            this.systemSettingsRow.setVisibility(0);
        } else {
            this.systemSettingsRow.setVisibility(8);
        }
        // The friends social row needs both the RN availability check and the first key.
        if (this.rnConfigProvider.isFriendsSocialStatusSettingsAvailable() && this.appConfig.isEnabled("f6800ad8f2ac6b106286f2f13b48bb1270faa79c355d62fccfd726966ea53c25")) {
            this.friendsSocialRow.setVisibility(0);
        } else {
            this.friendsSocialRow.setVisibility(8);
        }
        // loadUserInfo calls view.showLoading straight away, so it runs only after
        // presenter.attach(this).
        this.viewBinder.attach(this.presenter);
        this.presenter.attach(this);
        this.presenter.loadUserInfo();
        bindClickListeners();
        // The data saver cell is shown and seeded from the store only below API level 23; from 23
        // on it is GONE.
        if (Build.VERSION.SDK_INT < 23) {
            this.dataSaverToggle.setVisibility(0);
            this.dataSaverToggle.setChecked(this.userSettingsStore.isDataSaverEnabled());
        } else {
            this.dataSaverToggle.setVisibility(8);
        }
        PrivacySettingTracker.trackPrivacySettingView();
    }

    public void showLoading() {
        this.progressView.show();
    }

    public void showMessage(String str) {
        SnackbarHelper.show(this, str);
    }
}
