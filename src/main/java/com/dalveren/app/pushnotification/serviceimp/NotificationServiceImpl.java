/*
 * Connects the app's notification interface to concrete helpers and screens. Push registration and
 * display go through PushNotificationHelper, and the activity classes for notification settings
 * and notification detection are returned to callers. The only state held here is a weakly
 * referenced listener activity, which the register and unregister pair set and clear.
 * checkNotificationSoundMigration and observeBusinessFeature both get a view model scoped to the
 * activity, attach an observer and only then start the fetch, so the result reaches that observer.
 * showGmsDialogIfNeeded picks one of three outcomes: no dialog, a forced single-button dialog or
 * an optional two-button dialog, and it tracks every show and click.
 */
package com.dalveren.app.pushnotification.serviceimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.pushnotification.GPNIntentService;
import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.pushnotification.PushNotificationHelper;
import com.dalveren.app.helper.PlayServicesChecker;
import com.dalveren.app.service.BusinessFeatureViewModel;
import com.dalveren.app.services.INotification;
import com.dalveren.app.tools.noti.NotiDetectActivity;
import com.dalveren.app.tools.noti.NotiHelper;
import com.dalveren.app.track.GmsPopupTracker;
import com.dalveren.app.track.NotificationSettingTracker;
import com.dalveren.app.tools.noti.strategy.GmsUpgradeStrategy;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.setting.notification2.NotificationActivity2_;
import com.dalveren.app.util.HuaweiUtil;
import com.dalveren.app.util.datapoint.notification.NotificationSoundStatus;
import com.dalveren.app.viewmodel.NotificationSettingModel;
import com.dalveren.dialog.BaseDialogFragment;
import com.dalveren.dialog.SingleButtonDialog;
import com.dalveren.dialog.TwoButtonDialog;
import com.dalveren.dialog.DialogParams;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.Storage;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.lang.ref.WeakReference;

/**
 * Registered with ARouter under this path, so callers get it from the router by path or interface
 * rather than constructing it themselves.
 */
@Route(path = "/notification/NotificationImp")
public class NotificationServiceImpl implements INotification {

    /**
     * The activity registered as the notification listener (the home screen while it is in
     * front). Held weakly, so a finished activity is not kept alive.
     */
    private WeakReference<Activity> listener;

    @Override
    public void init(Context context) {

    }

    @Override
    public void showNotification(NotificationData notificationData) {
        // Display is handed over entirely; nothing here filters or changes the data first.
        PushNotificationHelper.show(notificationData);
    }

    @Override
    public void registerPush(Context context) {
        // Registration goes through the same helper call that onAppResumed below repeats.
        PushNotificationHelper.register(context);
    }

    @Override
    public void unregisterPush(Context context) {
        PushNotificationHelper.unregister(context);
    }

    /**
     * Back from the background: the push token is registered again, so a token that changed
     * meanwhile reaches the server.
     */
    public void onAppResumed(Context context) {
        PushNotificationHelper.register(context);
    }

    @Override
    public void registerListener(Activity activity) {
        // A null activity clears the listener instead of wrapping null. A new activity replaces
        // any earlier one, so at most one listener is held at a time.
        listener = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * Drops the listener only when it is the given activity, so an older screen cannot drop a
     * newer one's registration.
     */
    @Override
    public void unregisterListener(Activity activity) {
        // The comparison is by identity. If the held activity has already been collected, get()
        // returns null, and then only a null argument clears the field.
        if (listener != null && listener.get() == activity) {
            listener = null;
        }
    }

    @Override
    public Class<? extends Activity> getSettingActivityClass() {
        // This returns the same class as getNotificationSettingActivityClass, so both lookups open
        // one screen.
        return NotificationActivity2_.class;
    }

    @Override
    public void checkNotificationSoundMigration(BaseActivity activity) {
        // ViewModelProvider scoped to the activity returns the same model on repeated calls for
        // that activity, so the fetch below and this observer share one instance.
        NotificationSettingModel model = new ViewModelProvider(activity).get(NotificationSettingModel.class);
        // The key-value storage is opened under the same name as the key it later reads and
        // writes.
        Storage storage = MskvManager.getInstance().openStorage("noti_current_version_code", 2);

        // This runs on each emission while the activity's lifecycle lets LiveData deliver. The
        // tracking call at the end runs whether or not the migration happened.
        model.getCompletedLiveData().observe(activity, shouldMigrate -> {
            // Sound settings are switched on once while the stored version code is below 31500
            if (31500 > storage.getInt("noti_current_version_code", 0) && shouldMigrate &&
                canMigrateSound(model)) {
                // The marker is written before any setting changes, so later emissions fail the
                // first test. With a stored value of 0, the check 0 < 31500 lets one pass run;
                // after that, 31500 < 31500 is false.
                storage.put("noti_current_version_code", 31500);

                // All three sound switches in the user's sound store are turned on together:
                // overall, chat and order.
                SoundPrefStore soundStore = ShopeeApplication.get().getComponent().notificationSoundUserStore();
                soundStore.setNotificationSoundEnabled(true);
                soundStore.setChatSoundEnabled(true);
                soundStore.setOrderSoundEnabled(true);

                // The same switch-on is sent for push options 30 and 31 through the model.
                model.setPnOption(30, true);
                model.setPnOption(31, true);
            }

            NotificationSettingTracker.trackNotiSettingInfo(activity.getBiTrackerV3(), activity);
        });

        // The fetch starts only after the observer is attached, so its completion is delivered to
        // that observer.
        model.fetchPnOptions();
    }

    /**
     * True only when all four checks pass: the model is present, push option 65 is on,
     * NotificationSoundStatus reports notifications enabled, and the sound store allows migration.
     * Because && stops at the first false, a null model returns false without touching the other
     * checks.
     */
    public final boolean canMigrateSound(NotificationSettingModel model) {
        return model != null &&
            model.isPnOptionEnabled(65) &&
            NotificationSoundStatus.isNotificationEnabled() &&
            ShopeeApplication.get().getComponent().notificationSoundUserStore().isSoundMigrationAllowed();
    }

    @Override
    public void observeBusinessFeature(FragmentActivity activity, Observer<Boolean> observer) {
        BusinessFeatureViewModel model = new ViewModelProvider(activity).get(BusinessFeatureViewModel.class);

        // The observer is bound to the activity's lifecycle and attached before the query, so the
        // status produced by queryBusinessFeatureStatus reaches it.
        model.getBusinessFeatureStatus().observe(activity, observer);
        model.queryBusinessFeatureStatus();
    }

    @Override
    public Class<? extends Activity> getNotiDetectActivityClass() {
        return NotiDetectActivity.class;
    }

    @Override
    public Class<? extends Activity> getNotificationSettingActivityClass() {
        return NotificationActivity2_.class;
    }

    @Override
    public void startNotiDetect(Context context, boolean isFoodTabAvailable) {
        // A null context is ignored and no screen is started.
        if (context != null) {
            Intent intent = new Intent(context, NotiDetectActivity.class);
            // The food-tab availability travels to the detection screen as a boolean extra under
            // this key.
            intent.putExtra("support_food_feature", isFoodTabAvailable);
            context.startActivity(intent);
        }
    }

    @Override
    public void checkNotificationPermission(FragmentActivity activity) {
        NotiHelper.checkNotificationPermission(activity);
    }

    @Override
    public void startNotificationSetting(Context context, Intent intent) {
        // The caller's intent supplies the extras for launching the setting screen.
        NotificationActivity2_.intentBuilder(context).extras(intent).start();
    }

    @Override
    public boolean showGmsDialogIfNeeded(BaseActivity activity) {
        // A new strategy is created on each call. Its isFeatureEnabled, isJumpable and openGuide
        // answers drive the whole method.
        GmsUpgradeStrategy strategy = new GmsUpgradeStrategy();
        boolean isEnabled = strategy.isFeatureEnabled();

        // A dialog appears only when the strategy reports the feature as not enabled, and that
        // case returns true. Otherwise nothing is shown and the method returns false.
        if (!isEnabled) {
            // The missing case applies only when Play services are not installed and the vendor
            // device check is false. An uninstalled device that passes the vendor check still gets
            // the update texts.
            boolean isPlayUninstalled = !PlayServicesChecker.isInstalled() && !HuaweiUtil.isHuaweiDevice();
            // When the strategy is not jumpable, the update is forced and the single-button dialog
            // is used.
            boolean forceUpdate = !strategy.isJumpable();

            PageTracker biTrackerV3 = activity.getBiTrackerV3();

            // The show event is tracked before either dialog opens, carrying both the missing and
            // the forced flags.
            GmsPopupTracker.INSTANCE.trackGmsPopupShow(biTrackerV3, isPlayUninstalled, forceUpdate);

            if (forceUpdate) {
                showSingleButtonDialog(activity, isPlayUninstalled, biTrackerV3);
            } else {
                // The missing-versus-outdated flag picks the texts. For example, Play services
                // absent on a device that fails the vendor check gives the missing title and
                // message; any other case gives the update pair.
                int titleRes = isPlayUninstalled ? ViewIds.gms_missing_title : ViewIds.gms_update_title;
                int messageRes = isPlayUninstalled ? ViewIds.gms_missing_message : ViewIds.gms_update_message;

                BaseDialogFragment dialog = new TwoButtonDialog();
                DialogParams params = DialogParams.create();
                params.setTitle(ResourceHelper.getString(titleRes));
                params.setMessage(ResourceHelper.getString(messageRes));
                params.setFirstButtonText(ResourceHelper.getString(ViewIds.button_cancel));
                params.setSecondButtonText(ResourceHelper.getString(ViewIds.button_ok));
                // The optional dialog can be dismissed with back or by touching outside it.
                params.setCancelable(true);
                params.setOnTouchOutside(true);
                params.setGravity(Gravity.CENTER);
                // OK tracks the click with forced set to false and then opens the strategy's
                // guide; cancel below only tracks its click.
                params.setSecondListener(v -> {
                    GmsPopupTracker.INSTANCE.trackGmsPopupClick("button_ok",
                        biTrackerV3,
                        isPlayUninstalled,
                        false
                    );
                    strategy.openGuide(activity);
                });
                params.setFirstListener(v -> GmsPopupTracker.INSTANCE.trackGmsPopupClick("button_cancel",
                    biTrackerV3,
                    isPlayUninstalled,
                    false)
                );

                dialog.showInActivity(activity, params);
            }

            return true;
        }

        return false;
    }

    @Override
    public String getPushServiceClassName() {
        // This returns the fully qualified name of the push intent service class, not the class
        // object.
        return GPNIntentService.class.getName();
    }

    /**
     * The forced variant shows the force-message texts and sets the OK text through setHint. Its
     * single button only tracks the click with forced set to true and opens no guide.
     */
    public final void showSingleButtonDialog(BaseActivity activity, boolean isPlayUninstalled, PageTracker biTrackerV3) {
        int titleRes = isPlayUninstalled ? ViewIds.gms_missing_title : ViewIds.gms_update_title;
        int messageRes = isPlayUninstalled ? ViewIds.gms_missing_force_message : ViewIds.gms_update_force_message;

        BaseDialogFragment dialog = new SingleButtonDialog();
        DialogParams params = DialogParams.create();
        params.setTitle(ResourceHelper.getString(titleRes));
        params.setMessage(ResourceHelper.getString(messageRes));
        params.setHint(ResourceHelper.getString(ViewIds.button_ok));
        params.setCancelable(true);
        params.setGravity(Gravity.CENTER);
        params.setNeutralListener(v -> {
            GmsPopupTracker.INSTANCE.trackGmsPopupClick("button_ok",
                biTrackerV3,
                isPlayUninstalled,
                true
            );
        });
        dialog.showInActivity(activity,
            params
        );
    }

}
