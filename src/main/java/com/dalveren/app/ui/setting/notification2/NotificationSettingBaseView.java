/*
 * Builds a notification-settings screen as a vertical LinearLayout. It is injected from an
 * activity-scoped component and backed by an activity-scoped NotificationSettingModel that holds
 * numbered pn options. bindPresenter attaches the presenter, renders everything through refreshAll
 * and then observes the model's live data. refreshAll and the update methods work out each row's
 * visibility and checked state from pn options, UserInfo, sound preferences and the system
 * notification status. Click handlers, gated by the ready flag, write the new value to the model,
 * forward it to the presenter and log a toggle event. A static cooldown timestamp and a Timer
 * drive the countdown shown on the mock-push button.
 */
package com.dalveren.app.ui.setting.notification2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app_support.AppSupport;

import com.alibaba.android.arouter.launcher.ARouter;
import com.devspark.robototextview.widget.RobotoButton;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.dagger.ActivityNotificationComponent;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.datastore.FeatureTipsDataStore;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.manager.SnackbarHelper;
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil;
import com.dalveren.app.services.INotification;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.app.tracking.NotiShortcutTrackerKt;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.base.ViewLifecycleListener;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;
import com.dalveren.app.ui.setting.cell.SettingWithSelectionItemView;
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundsActivity_;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.StaffAccountUtils;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.app.util.datapoint.notification.NotificationSoundStatus;
import com.dalveren.app.viewmodel.NotificationSettingModel;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.services.IKeepAlive;
import com.dalveren.dialog.TwoButtonDialog;
import com.dalveren.dialog.DialogParams;
import com.dalveren.lib.keepalive.OverlayPermissionHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.NotiColors;
import com.ixbevo.merchant.biz_notification.NotiViewIds;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * The only constructor takes an Intent as well as a Context, so the standard view constructors
 * that XML inflation needs are absent; the lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class NotificationSettingBaseView extends LinearLayout implements ViewLifecycleListener {

    /**
     * Log tag used when a highlight animation fails and for per-frame animation debug output.
     */
    private static final String TAG = "NotificationView2";
    /**
     * Page name passed as the source to every tracking call made by this view.
     */
    private static final String VIEW_SOURCE = "partner_app_noti_setting";
    /**
     * Epoch milliseconds before which a new mock push is refused; 0 allows it at once. Being
     * static, it is shared by every instance, so a view rebuilt during the cooldown resumes the
     * countdown from bindPresenter.
     */
    public static long mockPnNextAllowedTime = 0;
    /**
     * The code casts this to FragmentActivity for the ViewModel, the LiveData observers and the
     * dialog, so it must be one for those paths to work.
     */
    @Inject
    public Activity hostActivity;
    /**
     * Launch intent kept from the constructor and read by playTwinkAnimations on every refreshAll.
     */
    public Intent intentArgs;
    @Inject
    public ViewLifecycleObserver lifecycleHelper;
    @Inject
    public NotificationPresenter presenter;
    @Inject
    public UserInfo userInfo;
    @Inject
    public RegionConfig regionConfig;
    @Inject
    public SoundPrefStore soundPrefStore;
    @Inject
    public SettingConfigStore settingConfigStore;
    @Inject
    public FeatureToggleManager featureToggleManager;
    /**
     * ViewModel scoped to the host activity, so every owner asking the same activity for it gets
     * this same instance and its pn option values.
     */
    public NotificationSettingModel settingModel;
    public NotificationItemView orderSwitch;
    public NotificationItemView orderAlertSwitch;
    public NotificationItemView paymentSwitch;
    public NotificationItemView shippingSwitch;
    public NotificationItemView bizNotiSwitch;
    public NotificationItemView personalContentSwitch;
    public NotificationItemView promoSwitch;
    public RobotoButton mockPnButton;
    public NotificationItemView chatSwitch;
    public SettingWithSelectionItemView groupSelectionItem;
    public NotificationItemView pushSwitch;
    public SettingTwoLineItemView_ secondAlertItem;
    public NotificationItemView liveChatSwitch;
    public NotificationItemView oosSwitch;
    public NotificationItemView ratingSwitch;
    public NotificationItemView actionRequiredSwitch;
    public NotificationItemView activitySwitch;
    public SettingTwoLineItemView_ shopeePromoItem;
    public SettingTwoLineItemView_ pushFixItem;
    public SettingTwoLineItemView_ autoFixItem;
    public SettingTwoLineItemView_ ratingItem;
    public SettingTwoLineItemView_ promoPushItem;
    public NotificationItemView feedCommentSwitch;
    public NotificationItemView feedLikedSwitch;
    public NotificationItemView feedMentionedSwitch;
    public SettingTwoLineItemView_ keepAliveOption;
    public View contentContainer;
    public LinearLayout mainSection;
    public LinearLayout loggedInContainer;
    public LinearLayout walletSection;
    public LinearLayout walletContainer;
    public LinearLayout notiSection;
    public LinearLayout permissionSection;
    public View extraSection;
    public TextView titleView;
    /**
     * Availability last passed to setNotiSections; it picks the mock-push toast text and is
     * forwarded to triggerUserNoti and openNotificationSettings.
     */
    public boolean notiAvailable;
    /**
     * Set when the first highlight animation starts; after that, playTwinkAnimations plays
     * nothing, so later refreshes do not replay the highlight.
     */
    public boolean twinkled = false;
    /**
     * Gate for the click handlers: false until bindPresenter finishes its setup, and briefly false
     * while checkboxes are changed by code. Any handler that runs in that window returns without
     * calling the presenter.
     */
    public boolean ready = false;
    @Inject
    public LoadingOverlay permissionDialogHelper;

    /**
     * The context must be a ComponentProvider whose component is an ActivityNotificationComponent,
     * or the casts below throw ClassCastException.
     */
    public NotificationSettingBaseView(Context context, Intent intent) {
        super(context);
        ((ActivityNotificationComponent) ((ComponentProvider) context).getComponent())
                .injectNotificationSettings(this);
        setOrientation(VERTICAL);
        // Must come after injection, because hostActivity is null until injectNotificationSettings
        // fills it.
        settingModel = new ViewModelProvider((FragmentActivity) hostActivity).get(NotificationSettingModel.class);
        this.intentArgs = intent;
    }

    /**
     * Shows or hides the push and sound-selection rows, then recomputes the rows that depend on
     * the push row. When isPushOn is false, both rows are hidden without checking system settings
     * or the feature toggle.
     */
    public void updateGroupSection(boolean isPushOn) {
        if (isPushOn) {
            // Check notification system settings AND group sound config
            boolean notifSoundSetting = NotificationSoundStatus.isNotificationEnabled();
            boolean notifSoundConfig =
                    featureToggleManager.isEnabled(NotificationSoundUtil.getConfigVersion());
            // Both must hold: with system notifications on but the sound config toggle off, the
            // push row is hidden.
            boolean isInGroup = notifSoundSetting && notifSoundConfig;

            // Push only shown if user is in group
            pushSwitch.setVisibility(isInGroup ? VISIBLE : GONE);

            // Group selection only shown if user is in group AND hasPushNoti is ON
            boolean isPushNotiOn = soundPrefStore.isNotificationSoundEnabled();
            // For example, a user in the group with the sound preference off sees the push row but
            // not the sound selection row.
            boolean shouldShowGroupSelection = isInGroup && isPushNotiOn;
            groupSelectionItem.setVisibility(shouldShowGroupSelection ? VISIBLE : GONE);

            // Set selected sound name for two-line display
            String selectedSoundName = NotificationSoundUtil.getUserSelectedSoundName();
            // A missing sound name becomes empty text, so the selection row never receives null.
            if (selectedSoundName == null) {
                selectedSoundName = "";
            }
            groupSelectionItem.setSelectionText(selectedSoundName);
        } else {
            // Notification OFF: hide both push and group
            pushSwitch.setVisibility(GONE);
            groupSelectionItem.setVisibility(GONE);
        }
        // These run last because each one reads the push row's visibility set just above; a hidden
        // push row hides the order, shipping and auto-fix rows as well.
        updateOrderVisibility();
        updateShippingVisibility();
        updatePaymentVisibility();
    }

    /**
     * Reads a serialized list of item ids from the intent extra and highlights each matching row
     * once per view lifetime. A missing extra or null list becomes an empty list, so nothing
     * plays.
     */
    public void playTwinkAnimations(Intent intent) {
        try {
            ArrayList<Integer> list = null;
            if (intent != null && intent.hasExtra("noti_twink_id")) {
                // Unchecked cast: an extra of another type fails here or in the loop, and the
                // catch below absorbs it.
                list = (ArrayList<Integer>) intent
                        .getSerializableExtra("noti_twink_id");
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            // Checked once before the loop, so all ids in one intent play together even though the
            // first animation sets twinkled.
            if (!twinkled) {
                for (Integer viewId : list) {
                    // Id -1 is skipped. Ids with no mapping yield null from getItemViewById, which
                    // playTwinkAnimation ignores.
                    if (viewId != -1) {
                        playTwinkAnimation(getItemViewById(viewId));
                    }
                }
            }
        } catch (Throwable th) {
            // Failures are only logged, so a malformed extra never breaks refreshAll, which calls
            // this last.
            LogUtil.error(TAG, "twinkView:" + th);
        }
    }

    /**
     * Maps numeric item ids to rows: 1 chat, 2 push, 3 business, 4 order, 5 payment, 6 shipping, 7
     * auto-fix. trackToggle uses the same numbers, and any other id returns null.
     */
    @Nullable
    public final View getItemViewById(int viewId) {
        if (viewId == 1) {
            return chatSwitch;
        } else if (viewId == 2) {
            return pushSwitch;
        } else if (viewId == 3) {
            return bizNotiSwitch;
        } else if (viewId == 4) {
            return orderSwitch;
        } else if (viewId == 5) {
            return paymentSwitch;
        } else if (viewId == 6) {
            return shippingSwitch;
        } else if (viewId == 7) {
            return autoFixItem;
        }
        return null;
    }

    public final void playTwinkAnimation(final View target) {
        // Only rows that contain a blink_background child can be highlighted; others are skipped
        // without setting twinkled.
        if (target == null || target.findViewById(NotiViewIds.blink_background) == null) {
            return;
        }
        final View msgBlinkBadge = target.findViewById(NotiViewIds.blink_background);
        twinkled = true;
        // The alpha runs over 0 to 63 on the 0 to 255 scale, so the highlight reaches about a
        // quarter opacity at most.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 63);
        msgBlinkBadge.setBackgroundColor(getResources().getColor(NotiColors.twink_highlight));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator
                        .getAnimatedValue();
                LogUtil.debug(TAG, "onAnimationUpdate:" + value);
                // Alpha is applied to the background drawable that setBackgroundColor just
                // installed, so it fades the highlight colour only.
                msgBlinkBadge.getBackground().setAlpha(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // At the end, the normal item background is restored at full opacity, undoing the
                // last partial alpha.
                msgBlinkBadge.setBackgroundColor(getResources().getColor(NotiColors.item_background));
                msgBlinkBadge.getBackground().setAlpha(255);
            }
        });

        // Four repeats in reverse mode give five 400 ms passes (up, down, up, down, up), about two
        // seconds in total.
        valueAnimator.setRepeatCount(4);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setDuration(400L);
        valueAnimator.start();
    }

    /**
     * The shipping row needs three things at once: a visible push row, a checked push checkbox and
     * pn option 31 enabled.
     */
    public final void updateShippingVisibility() {
        boolean result = pushSwitch.getVisibility() == VISIBLE;
        result = result && pushSwitch.isCheckboxChecked();
        boolean isCheck = settingModel.isPnOptionEnabled(31);
        result = result && isCheck;
        shippingSwitch.setVisibility(result ? VISIBLE : GONE);
    }

    /**
     * Same rule as shipping, but keyed on pn option 30.
     */
    public final void updateOrderVisibility() {
        boolean result = pushSwitch.getVisibility() == VISIBLE;
        result = result && pushSwitch.isCheckboxChecked();
        boolean isCheck = settingModel.isPnOptionEnabled(30);
        result = result && isCheck;
        orderSwitch.setVisibility(result ? VISIBLE : GONE);
    }

    /**
     * Despite the name, this drives the auto-fix row: visible push row, checked push checkbox, pn
     * option 30 on, and the incoming-order sound preference on.
     */
    public final void updatePaymentVisibility() {
        boolean isCheck = pushSwitch.getVisibility() == VISIBLE;
        isCheck = isCheck && pushSwitch.isCheckboxChecked();
        boolean isCheckOrder = settingModel.isPnOptionEnabled(30);
        isCheck = isCheck && isCheckOrder;
        boolean isCheckIncomingOrderSound = soundPrefStore.isIncomingOrderSoundEnabled();
        isCheck = isCheck && isCheckIncomingOrderSound;
        autoFixItem.setVisibility(isCheck ? VISIBLE : GONE);
    }

    public final void updateChatSwitches() {
        // ChatNoti is ON only if BOTH conditions are true:
        // 1. pn_option[65] is enabled
        // 2. System notification toggles are enabled
        boolean chatNotiOption = settingModel.isPnOptionEnabled(65);
        boolean systemNotifEnabled = NotificationSoundStatus.isNotificationEnabled();
        boolean chatNotiOn = chatNotiOption && systemNotifEnabled;

        // ChatNoti switch checkbox reflects actual status
        chatSwitch.setChecked(chatNotiOn);

        // ChatNoti switch is disabled if system notification is OFF
        chatSwitch.setViewEnabled(systemNotifEnabled);
    }

    /**
     * The promo push row mirrors pn option 70 and has no visibility rule of its own.
     */
    public final void updatePromoPushState() {
        boolean enabled = settingModel.isPnOptionEnabled(70);
        promoPushItem.setChecked(enabled);
    }

    /**
     * Reads the keep-alive switch from the application-wide component rather than the injected
     * store; when it is off, the row is hidden and the keep-alive service is never queried.
     */
    public final void updateKeepAliveItem() {
        SettingConfigStore sctgStore = ShopeeApplication.get().getComponent()
                .settingConfigStore();
        if (!sctgStore.isOpenKeepAlive()) {
            keepAliveOption.setVisibility(GONE);
            return;
        }
        keepAliveOption.setVisibility(VISIBLE);
        IKeepAlive iKeepAliveService = ARouter.getInstance()
                .navigation(IKeepAlive.class);
        boolean active = iKeepAliveService.isKeepAliveActive();
        int activeColor = NotiColors.keep_alive_active_text;
        int actionRes = ViewIds.keep_alive_active;
        // When keep-alive is already active, the action stays disabled with the active colour and
        // text; only an inactive state offers a tappable action.
        if (!active) {
            activeColor = NotiColors.button_enabled_text;
            actionRes = ViewIds.keep_alive_inactive;
        }
        keepAliveOption.setActionTextColor(getContext().getResources().getColor(activeColor));
        keepAliveOption.setActionEnabled(!active);
        keepAliveOption.setActionText(getContext().getString(actionRes));
    }

    /**
     * Observer for the model's completed live data: on true, it redraws everything and then tells
     * the presenter to clear its push service; false does nothing.
     */
    private void onNotiAvailabilityChanged(Boolean completed) {
        if (completed) {
            refreshAll();
            presenter.clearPushService();
        }
    }

    /**
     * Observer for the model's loading live data, which maps directly to the overlay's visibility.
     */
    private void onPermissionStateChanged(Boolean show) {
        if (show) {
            showPermissionDialog();
        } else {
            hidePermissionDialog();
        }
    }

    /**
     * Option 67 drives orderAlertSwitch and option 68 drives secondAlertItem.
     */
    public final void updateFeedSwitches() {
        boolean orderAlertOn = settingModel.isPnOptionEnabled(67);
        boolean secondAlertOn = settingModel.isPnOptionEnabled(68);
        orderAlertSwitch.setChecked(orderAlertOn);
        secondAlertItem.setChecked(secondAlertOn);
    }

    /**
     * Syncs the business and payment checkboxes from options 30 and 31, then recomputes the
     * dependent rows. It is called after push or order changes so those rows follow the new
     * checkbox state.
     */
    public final void refreshAlertItems() {
        boolean isCheckBusiness = settingModel.isPnOptionEnabled(30);
        boolean isCheckFin = settingModel.isPnOptionEnabled(31);
        bizNotiSwitch.setChecked(isCheckBusiness);
        paymentSwitch.setChecked(isCheckFin);
        // The overwrite-sound row appears only when both the push and order checkboxes are
        // checked, and it is based on checked state alone, not visibility.
        pushFixItem.setVisibility(pushSwitch.isCheckboxChecked() && orderSwitch.isCheckboxChecked()
                ? VISIBLE
                : GONE);
        pushFixItem.setChecked(NotiHelper.getOverwriteSound());
        updateOrderVisibility();
        updateShippingVisibility();
        updatePaymentVisibility();
        autoFixItem.setChecked(soundPrefStore.isNewOrderLongRingtoneEnabled());
    }

    /**
     * Returns null when the host is not a BaseActivity; the result is handed straight to the
     * shortcut tracking helpers.
     */
    private PageTracker getTracker() {
        return hostActivity instanceof BaseActivity
                ? ((BaseActivity) hostActivity).getBiTrackerV3() : null;
    }

    /**
     * Logs a toggle event named from the same numeric ids used by getItemViewById, plus 8 for the
     * overwrite-sound row. It does nothing for hosts that are not BaseActivity.
     */
    public final void trackToggle(int viewId, boolean isOn) {
        if (hostActivity instanceof BaseActivity) {
            JsonObject properties = new JsonObject();
            properties.addProperty("toggle_name", NotiHelper.getViewIdName(viewId));
            properties.addProperty("action_type", isOn ? "toggle" : "untoggle");
            ((BaseActivity) hostActivity).getBiTrackerV3()
                    .trackClick("toggle", "noti_settings_item", properties, VIEW_SOURCE);
        }
    }

    /**
     * Static accessor used by the mock-push response callback to read notiAvailable when the
     * response arrives, not when the send was clicked.
     */
    public static boolean isNotiEnabled(NotificationSettingBaseView view) {
        return view.notiAvailable;
    }

    public static long getMockPnCooldown() {
        return mockPnNextAllowedTime;
    }

    public void showPermissionDialog() {
        permissionDialogHelper.show();
    }

    /**
     * The wallet rows are hidden for staff accounts whatever the user's wallet flag says.
     */
    public boolean shouldShowWallet() {
        return !StaffAccountUtils.isStaffAccount() && userInfo.isWalletFeatureOn();
    }

    public void hidePermissionDialog() {
        permissionDialogHelper.hide();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        refreshAll();
    }

    /**
     * Stores availability and sets the three section visibilities; each section also requires the
     * model to have pn options, so before options load all three stay hidden.
     */
    public void setNotiSections(boolean available, boolean notSystemAllowed, boolean showWallet) {
        this.notiAvailable = available;
        this.ready = false;
        notiSection.setVisibility(available && settingModel.hasPnOptions() ? VISIBLE : GONE);
        permissionSection.setVisibility(notSystemAllowed && settingModel.hasPnOptions() ? VISIBLE : GONE);
        walletContainer.setVisibility((showWallet && settingModel.hasPnOptions()) ? View.VISIBLE : View.GONE);
        this.ready = true;
    }

    /**
     * Clears ready around the full redraw so click handlers that fire during it do not reach the
     * presenter.
     */
    public void resetAndRefresh() {
        this.ready = false;
        refreshAll();
        this.ready = true;
    }

    /**
     * Recomputes every row from current state. The order matters: the chat checkbox is set by
     * updateChatSwitches before it is read to decide whether the content area shows at all.
     */
    public void refreshAll() {
        // Region and rating rules set these rows first, but when the chat checkbox is checked, the
        // shared item visibility below overrides both.
        oosSwitch.setVisibility(regionConfig.isFullBuild() ? View.VISIBLE : View.GONE);
        ratingSwitch
                .setVisibility(settingConfigStore.buyerRatingEnabled() && userInfo.isSeller() ? View.VISIBLE : GONE);
        walletSection.setVisibility(shouldShowWallet() && settingModel.hasPnOptions() ? View.VISIBLE : View.GONE);

        // Use pn_option[65] with system notification check
        updateChatSwitches();

        // This container is only ever made visible here, never hidden.
        if (ClientUtil.isShopeePayMerchant()) {
            loggedInContainer.setVisibility(VISIBLE);
        }

        // This checkbox was just computed from pn option 65 and the system notification status. If
        // either is off, the content and extra sections are hidden and none of the rows below are
        // refreshed.
        if (chatSwitch.isCheckboxChecked()) {
            contentContainer.setVisibility(View.VISIBLE);
            presenter.updateSoundEnabled();

            // One visibility value from ClientUtil.ItemConfig is applied to every listed row and
            // to the title.
            int visibility = ClientUtil.ItemConfig.INSTANCE.getItemVisibility();
            liveChatSwitch.setVisibility(visibility);
            actionRequiredSwitch.setVisibility(visibility);
            activitySwitch.setVisibility(visibility);
            oosSwitch.setVisibility(visibility);
            promoSwitch.setVisibility(visibility);
            personalContentSwitch.setVisibility(visibility);
            ratingSwitch.setVisibility(visibility);
            feedCommentSwitch.setVisibility(visibility);
            feedLikedSwitch.setVisibility(visibility);
            feedMentionedSwitch.setVisibility(visibility);
            titleView.setVisibility(visibility);

            mainSection.setVisibility(settingModel.hasPnOptions() ? View.VISIBLE : View.GONE);
            // Only for this merchant client are the alert, feed, promo, keep-alive and
            // partner-update rows refreshed and the promo row shown.
            if (ClientUtil.isShopeePayMerchant()) {
                refreshAlertItems();

                updateFeedSwitches();

                updatePromoPushState();

                updateKeepAliveItem();

                shopeePromoItem.setVisibility(VISIBLE);
                shopeePromoItem.setChecked(settingModel.isPnOptionEnabled(29));
            }

            liveChatSwitch.setChecked(userInfo.isChatNotiOn());

            actionRequiredSwitch.setChecked(userInfo.isActionRequiredNotiOn());
            activitySwitch.setChecked(userInfo.isActivityNotiOn());
            oosSwitch.setChecked(userInfo.isOOSNotiOn());
            promoSwitch.setChecked(userInfo.isShopeePromotionNotiOn());
            personalContentSwitch.setChecked(userInfo.isPersonalContentNotiOn());
            ratingSwitch.setChecked(userInfo.isNotiRatingOn());
            ratingItem.setChecked(settingModel.isPnOptionEnabled(66));

            feedCommentSwitch.setChecked(userInfo.isFeedCommentNotiOn());
            feedLikedSwitch.setChecked(userInfo.isFeedLikedNotiOn());
            feedMentionedSwitch.setChecked(userInfo.isFeedMentionedNotiOn());
            extraSection.setVisibility(View.VISIBLE);
        } else {
            contentContainer.setVisibility(View.GONE);
            extraSection.setVisibility(View.GONE);
        }
        // Runs after all visibilities are settled, so highlighted rows are already on screen.
        playTwinkAnimations(intentArgs);
    }

    /**
     * Changes the checkbox with ready cleared, so the shipping handler does not send the change
     * back to the presenter.
     */
    public void setShippingChecked(boolean checked) {
        ready = false;
        shippingSwitch.setChecked(checked);
        ready = true;
    }

    /**
     * Also recomputes the auto-fix row, since that row depends on the order state.
     */
    public void setOrderChecked(boolean checked) {
        ready = false;
        orderSwitch.setChecked(checked);
        updatePaymentVisibility();
        ready = true;
    }

    /**
     * Recomputes every row that depends on the push checkbox, then asks the presenter to update
     * the sound state.
     */
    public void setPushChecked(boolean checked) {
        ready = false;
        pushSwitch.setChecked(checked);
        updateOrderVisibility();
        updateShippingVisibility();
        updatePaymentVisibility();
        presenter.updateSoundEnabled();
        ready = true;
    }

    /**
     * The settings screen is opened in its available mode only when notifications are available
     * and pn options are loaded.
     */
    public void openNotiSettings() {
        INotification iNotification = ARouter.getInstance()
                .navigation(INotification.class);
        iNotification.openNotificationSettings(hostActivity, notiAvailable && settingModel.hasPnOptions());
    }

    public void showToast(String message) {
        SnackbarHelper.show(this, message);
    }

    @Override
    public void onHideView() {
        // no-op
    }

    @Override
    public void onDestroy() {
        // Canceling the Timer stops the countdown task, so it no longer posts updates after the
        // view is destroyed.
        if (refreshTimer != null) {
            refreshTimer.cancel(); // This cancels all timer tasks
        }
    }

    @Override
    public void onShowView() {
        presenter.loadSettings();
        refreshAll();
    }

    public Timer refreshTimer;

    /**
     * Replaces any running countdown Timer with a new one that fires immediately and then every
     * second.
     */
    public void startMockPnCountdown() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread, so it checks the activity and
                // hands UI work to the main thread.
                if (!ActivityUtils.isActivityValid(hostActivity)) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // Remaining time is the cooldown end minus now, for example 30000 + t0 - (t0 +
                // 1400) = 28600 ms.
                long remainingTime = getMockPnCooldown() - currentTime;

                if (remainingTime > 0) {
                    // Integer division truncates, so 28600 ms shows 28.
                    long counter = remainingTime / 1000;
                    TaskHandlers.postMain(() -> updateCountdownText(counter));
                } else {
                    // After expiry, the task keeps firing, resetting the button each second, until
                    // a new countdown or onDestroy cancels the Timer.
                    TaskHandlers.postMain(() -> resetCountdownButton());
                }
            }

            private void updateCountdownText(long counter) {
                // Checked again on the main thread, since the activity may have finished between
                // posting and running.
                if (!ActivityUtils.isActivityValid(hostActivity)) {
                    return;
                }
                mockPnButton.setEnabled(false);
                mockPnButton.setTextColor(
                        ShopeeApplication.get().getResources().getColor(NotiColors.button_disabled_text));
                mockPnButton.setText(ResourceUtils.getString(ViewIds.send_mock_pn_countdown)
                        + "(" + counter + ")");
                mockPnButton.invalidate();
            }

            private void resetCountdownButton() {
                if (!ActivityUtils.isActivityValid(hostActivity)) {
                    return;
                }
                mockPnButton.setEnabled(true);
                mockPnButton.setTextColor(
                        ShopeeApplication.get().getResources().getColor(NotiColors.button_enabled_text));
                // Uses the resource-id overload of setText, so the default label comes from
                // resources.
                mockPnButton.setText(ViewIds.send_mock_pn);
                mockPnButton.invalidate();
            }
        }, 0, 1000);
    }

    /**
     * Sends the action-required row's checkbox state to the presenter.
     */
    public void onChatClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle12(userInfo, actionRequiredSwitch.isCheckboxChecked());
    }

    public void onActivityClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle13(userInfo, activitySwitch.isCheckboxChecked());
    }

    // ChatNoti ON = pn_option[65] ON AND system notification checkboxes ON
    public void onChatSwitchClick(View v) {
        if (!ready) {
            return;
        }
        boolean isChecked = chatSwitch.isCheckboxChecked();

        // The model is updated first, so a refresh triggered by the presenter reads the new option
        // 65 value.
        settingModel.setPnOption(65, isChecked);

        presenter.setPushNotification(userInfo, isChecked);
        trackToggle(1, isChecked);
    }

    /**
     * Not gated by ready. An inactive keep-alive is switched on directly; an active one leads only
     * to an overlay permission request, and only on API 23 or higher.
     */
    public void onKeepAliveClick(View v) {
        IKeepAlive iKeepAliveService = ARouter.getInstance()
                .navigation(IKeepAlive.class);
        boolean isActive = iKeepAliveService.isKeepAliveActive();
        if (!isActive) {
            iKeepAliveService.setActivityKeepAlive(hostActivity, true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                OverlayPermissionHelper.INSTANCE
                        .requestOverlayPermission(hostActivity);
            }
        }
        // Tracks the state the user saw before the click, not the result.
        NotiShortcutTrackerKt.trackNotiShortcutPage(getTracker(), isActive, VIEW_SOURCE);
    }

    /**
     * Sends the live-chat row's checkbox state to the presenter.
     */
    public void onWalletClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle1(userInfo, liveChatSwitch.isCheckboxChecked());
    }

    public void onOosClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setOosNoti(userInfo, oosSwitch.isCheckboxChecked());
    }

    public void onPersonalContentClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setPersonalContentNoti(userInfo, personalContentSwitch.isCheckboxChecked());
    }

    public void onRatingClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setRatingNoti(userInfo, ratingSwitch.isCheckboxChecked());
    }

    /**
     * Writes pn option 66 locally, then forwards the same checkbox state.
     */
    public void onRatingItemClick(View v) {
        if (!ready) {
            return;
        }
        settingModel.setPnOption(66, ratingItem.isCheckboxChecked());
        presenter.setReservedToggle11(userInfo, ratingItem.isCheckboxChecked());
    }

    /**
     * Writes pn option 70 locally, then forwards the value to the presenter.
     */
    public void onPromoPushToggle(View v) {
        if (!ready) {
            return;
        }
        boolean isChecked = promoPushItem.isCheckboxChecked();
        settingModel.setPnOption(70, isChecked);
        presenter.setDealsToggle(userInfo, isChecked);
    }

    public void onPromoPushClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle10(userInfo, promoSwitch.isCheckboxChecked());
    }

    /**
     * After the sound change, refreshAlertItems recomputes the order, shipping, auto-fix and
     * overwrite rows from the new push checkbox.
     */
    public void onPushSwitchClick(View v) {
        if (!ready) {
            return;
        }
        presenter.setNotificationSound(pushSwitch.isCheckboxChecked());
        refreshAlertItems();
        trackToggle(2, pushSwitch.isCheckboxChecked());
    }

    public void onSoundsClick(View v) {
        if (!ready) {
            return;
        }
        NotificationSoundsActivity_.createIntentBuilder(hostActivity).start();
    }

    /**
     * Stores the business row's state as pn option 30, which updateOrderVisibility and
     * updatePaymentVisibility read; it is tracked as item 3.
     */
    public void onPaymentToggle() {
        if (!ready) {
            return;
        }
        settingModel.setPnOption(30, bizNotiSwitch.isCheckboxChecked());
        presenter.setReservedToggle9(userInfo, bizNotiSwitch.isCheckboxChecked());
        trackToggle(3, bizNotiSwitch.isCheckboxChecked());
    }

    /**
     * Order changes move the overwrite-sound and auto-fix rows, hence the refresh, and are tracked
     * as item 4.
     */
    public void onOrderToggle() {
        if (!ready) {
            return;
        }
        presenter.setIncomingOrderSound(userInfo, orderSwitch.isCheckboxChecked());
        refreshAlertItems();
        trackToggle(4, orderSwitch.isCheckboxChecked());
    }

    public void onShippingToggle() {
        if (!ready) {
            return;
        }
        presenter.setCancelledOrderSound(userInfo, shippingSwitch.isCheckboxChecked());
        trackToggle(6, shippingSwitch.isCheckboxChecked());
    }

    /**
     * Stores the payment row's state as pn option 31, which drives shipping visibility; it is
     * tracked as item 5.
     */
    public void onMessageToggle() {
        if (!ready) {
            return;
        }
        settingModel.setPnOption(31, paymentSwitch.isCheckboxChecked());
        presenter.setReservedToggle8(userInfo, paymentSwitch.isCheckboxChecked());
        trackToggle(5, paymentSwitch.isCheckboxChecked());
    }

    /**
     * Clicks during the cooldown are ignored without feedback. For example, a click at t0 sets the
     * next allowed time to t0 + 30000, so a second click at t0 + 10000 does nothing.
     */
    public void onSendMockPnClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime >= mockPnNextAllowedTime) {
            mockPnNextAllowedTime = currentTime + 30 * 1000; // 30 seconds cooldown
            startMockPnCountdown();
            if (hostActivity instanceof BaseActivity) {
                ((BaseActivity) hostActivity).getBiTrackerV3()
                        .trackClick("send_mock_pn", "", new JsonObject(),
                                VIEW_SOURCE);
                ((BaseActivity) hostActivity).getBiTrackerV3()
                        .trackClick("send_mock_pn_button_2", "", new JsonObject(),
                                VIEW_SOURCE);
            }
            // The response toast picks its text from isNotiEnabled, so it reflects availability
            // when the reply arrives.
            NotiHelper.triggerUserNoti(notiAvailable, new CommonHttpListener<AppSupport.TriggerUserNotiResp>() {
                @Override
                public void onSuccessData(@NonNull AppSupport.TriggerUserNotiResp data) {
                    super.onSuccessData(data);
                    ToastManager.getInstance().show(ResourceUtils.getString(
                            NotificationSettingBaseView.isNotiEnabled(NotificationSettingBaseView.this)
                                    ? ViewIds.mock_pn_sent : ViewIds.mock_pn_sent_noti_off));
                }

                @Override
                public void onBusinessError(int errorCode, String errorData) {
                    super.onBusinessError(errorCode, errorData);
                    ToastManager.getInstance().show(ResourceUtils.getString(ViewIds.mock_pn_failed));
                }
            });
        }
    }

    public void onPromoToggleClick(View v) {
        if (!ready) {
            return;
        }
        boolean isChecked = shopeePromoItem.isCheckboxChecked();
        settingModel.setPnOption(29, isChecked);
        presenter.setPartnerUpdates(userInfo, isChecked);
    }

    /**
     * Turning the overwrite row on saves at once. Turning it off first asks for confirmation, and
     * nothing is saved until the dialog's second button.
     */
    public void onPushToggleClick(View v) {
        if (!ready) {
            return;
        }
        if (pushFixItem.isCheckboxChecked()) {
            boolean isChecked = pushFixItem.isCheckboxChecked();
            NotiHelper.setOverwriteSound(isChecked);
            trackToggle(8, true);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog();
            DialogParams localDialogParams = DialogParams.create();
            localDialogParams.setTitle(ResourceUtils.getString(ViewIds.overwrite_sound_off_title));
            localDialogParams.setMessage(ResourceUtils.getString(
                    ViewIds.overwrite_sound_off_message));
            localDialogParams.setFirstButtonText(ResourceUtils.getString(ViewIds.overwrite_sound_dialog_keep));
            localDialogParams.setSecondButtonText(ResourceUtils.getString(ViewIds.overwrite_sound_dialog_turn_off));
            localDialogParams
                    .setGravity(Gravity.CENTER);
            // The first button keeps the setting by re-checking the row; the second saves false
            // and tracks it.
            localDialogParams.setFirstListener(view -> onEnableDialogConfirm(dialog, view));
            localDialogParams.setSecondListener(view -> onDisableDialogConfirm(dialog, view));
            // The dialog needs a FragmentActivity host; other hosts see no dialog, and the stored
            // setting is left unchanged.
            if (hostActivity instanceof FragmentActivity) {
                dialog.showInActivity((FragmentActivity) hostActivity, localDialogParams);
            }
        }
    }

    /**
     * Not gated by ready: opens the system notification settings and logs the click when the host
     * is a BaseActivity.
     */
    public void onAutoFixToolClick() {
        openNotiSettings();
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).getBiTrackerV3()
                    .trackClick("auto_fix_tool", "", new JsonObject(),
                            VIEW_SOURCE);
        }
    }

    private void onEnableDialogConfirm(TwoButtonDialog dialog, View view) {
        dialog.dismiss();
        pushFixItem.setChecked(true);
    }

    private void onDisableDialogConfirm(TwoButtonDialog dialog, View view) {
        dialog.dismiss();
        NotiHelper.setOverwriteSound(false);
        trackToggle(8, false);
    }

    public void onFirstAlertClick(View v) {
        if (!ready) {
            return;
        }
        boolean isChecked = secondAlertItem.isCheckboxChecked();
        settingModel.setPnOption(68, isChecked);
        presenter.setReservedToggle6(userInfo, isChecked);
    }

    public void onSecondAlertClick(View v) {
        if (!ready) {
            return;
        }
        boolean isChecked = orderAlertSwitch.isCheckboxChecked();
        settingModel.setPnOption(67, isChecked);
        presenter.setMitraPromotion(userInfo, isChecked);
    }

    public void onAutoFixClick() {
        if (!ready) {
            return;
        }
        presenter.setLoopFoodOrderSound(autoFixItem.isCheckboxChecked());
        trackToggle(7, autoFixItem.isCheckboxChecked());
    }

    /**
     * Asks the model to fetch pn options again; a null model is skipped.
     */
    public void release() {
        if (settingModel != null) {
            settingModel.fetchPnOptions();
        }
    }

    public void onFeedCommentClick() {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle2(userInfo, feedCommentSwitch.isCheckboxChecked());
    }

    public void onFeedLikedClick() {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle3(userInfo, feedLikedSwitch.isCheckboxChecked());
    }

    public void onFeedMentionedClick() {
        if (!ready) {
            return;
        }
        presenter.setReservedToggle4(userInfo, feedMentionedSwitch.isCheckboxChecked());
    }

    /**
     * Must run after the row fields are set, because refreshAll and refreshKeepAlive touch them.
     * The presenter is attached before the first refresh so calls made during it reach a bound
     * presenter.
     */
    public void bindPresenter() {
        lifecycleHelper.attach(presenter);
        presenter.attach(this);
        refreshAll();
        refreshKeepAlive();
        boolean isKeepAliveOn = ARouter.getInstance()
                .navigation(IKeepAlive.class).isKeepAliveActive();
        NotiShortcutTrackerKt.trackNotiShortcutDefault(getTracker(), isKeepAliveOn, VIEW_SOURCE);
        // Handlers are enabled before the observers register, so a value the observers deliver can
        // redraw rows that then accept clicks.
        ready = true;
        // Both observers follow the host activity's lifecycle, so they stop when it is destroyed.
        settingModel.getCompletedLiveData().observe(
                (FragmentActivity) hostActivity,
                this::onNotiAvailabilityChanged);
        settingModel.getLoadingLiveData()
                .observe((FragmentActivity) hostActivity, this::onPermissionStateChanged);

        // Request push settings in the ShopeePay merchant app
        if (ClientUtil.isShopeePayMerchant()) {
            presenter.requestPushSetting(userInfo.userId);
        }

        // Resumes the countdown if a send from an earlier instance is still cooling down.
        if (mockPnNextAllowedTime > System.currentTimeMillis()) {
            startMockPnCountdown();
        }

        // Page view tracking marks the first view as initial and later ones as not, using the
        // host's page id.
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).getBiTrackerV3()
                    .trackViewWithPageType(VIEW_SOURCE,
                            new ViewCommon(((BaseActivity) hostActivity).isInitialTracking(),
                                    !((BaseActivity) hostActivity).isInitialTracking(),
                                    ((BaseActivity) hostActivity).getPageId(), ""), null);
        }
    }

    /**
     * Shows the shortcut tip as decided by consumeShortcutTips, but only when keep-alive is
     * enabled in the application-wide config.
     */
    public final void refreshKeepAlive() {
        SettingConfigStore settingConfigStore = ShopeeApplication.get().getComponent()
                .settingConfigStore();
        if (!settingConfigStore.isOpenKeepAlive()) {
            return;
        }
        FeatureTipsDataStore mFeatureTipsDataStore = FeatureTipsDataStore.INSTANCE;
        boolean isShow = mFeatureTipsDataStore.consumeShortcutTips();
        keepAliveOption.showTips(isShow);
    }
}
