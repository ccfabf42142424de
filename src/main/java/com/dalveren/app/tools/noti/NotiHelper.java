/*
 * Static helpers for the notification feature. getNotiTaskId picks a task id for the current login
 * environment, and triggerUserNoti sends it to the server. Two flags live in key-value storage:
 * the sound-overwrite setting and a per-user flag that lets the overwrite dialog show once. Other
 * helpers request the Android 13 notification permission, open system settings screens, check for
 * a wired headset and turn a numeric view id into a name. The settings openers start activities
 * from the application object, and openNotificationSettings falls back to the app details screen
 * when its own launch throws.
 */
package com.dalveren.app.tools.noti;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app_support.AppSupport;

import com.ixtefen.android.appkit.logging.AppLogger;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.pushnotification.FoodNotificationEnum;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.SingleButtonDialog;
import com.dalveren.log.LogUtil;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.Storage;
import com.ixbevo.merchant.biz_notification.ViewIds;

public class NotiHelper {
    /**
     * Request code passed to requestPermissions by checkNotificationPermission, so the host
     * activity's permission-result callback can match on it.
     */
    public static final int NOTIFICATION_PERMISSION_REQUEST = 1001;

    private static final String TAG = "NotiHelper";

    /**
     * Ids returned by getNotiTaskId when test is true, one per environment, read once from the
     * mock-task enum when the class loads.
     */
    public static final long testTaskCode = FoodNotificationEnum.MockNewOrderTask.TEST_TASK_ID.getCode();
    public static final long uatTaskCode = FoodNotificationEnum.MockNewOrderTask.UAT_TASK_ID.getCode();
    public static final long testTaskCodeAgain = FoodNotificationEnum.MockNewOrderTask.TEST_TASK_ID.getCode();
    public static final long liveTaskCode = FoodNotificationEnum.MockNewOrderTask.LIVE_TASK_ID.getCode();

    /**
     * Checks the environments in the order test, UAT, staging, live and answers for the first
     * match: the mock id when test is true, else a fixed id. For example, a staging login with
     * test false gets 539890. If no environment matches, it logs the env name and returns -1.
     */
    public static long getNotiTaskId(boolean test) {
        LoginStore loginStore = ShopeeApplication.get().getComponent().loginStore();
        if (loginStore.isTestEnv()) {
            return test ? testTaskCode : 539890;
        } else if (loginStore.isUatEnv()) {
            return test ? uatTaskCode : 14284;
        } else if (loginStore.isStagingEnv()) {
            return test ? testTaskCodeAgain : 539890;
        } else if (loginStore.isLiveEnv()) {
            return test ? liveTaskCode : 151413;
        }

        LogUtil.error(TAG, "unknown env:" + loginStore.getEnv());
        return -1;
    }

    //触发新订单：
    public static void triggerUserNoti(boolean test, CommonHttpListener<AppSupport.TriggerUserNotiResp> listener) {
        // An unknown environment gives -1, and that value is sent as the task id unchanged; the
        // response or error goes straight to listener.
        AppSupport.TriggerUserNotiReq.Builder builder = AppSupport.TriggerUserNotiReq.newBuilder();
        long noticode = getNotiTaskId(test);
        builder.setTaskId(noticode);
        AppSupport.TriggerUserNotiReq req = builder.build();
        NewHttpManager.INSTANCE.request(ApiUrls.NotificationUrls.triggerUserNotiUrl, req, listener);
    }

    public static void setOverwriteSound(boolean overwrite) {
        LogUtil.info(TAG, "setOverwriteSound:" + overwrite);
        // The storage name and the key are both noti_overwrite, so getOverwriteSound must open the
        // same storage with the same second argument 2 to read the value back.
        MskvManager.getInstance().openStorage("noti_overwrite", 2).put("noti_overwrite", overwrite);
    }

    public static boolean getOverwriteSound() {
        Storage storage = MskvManager.getInstance().openStorage("noti_overwrite", 2);
        // Defaults to true, so overwriting stays on until setOverwriteSound(false) has been
        // stored.
        boolean overwrite = storage.getBool("noti_overwrite", true);
        LogUtil.info(TAG, "getOverwriteSound:" + overwrite);
        return overwrite;
    }

    public static void tryShowOverwriteDialog(final FragmentActivity hostActivity) {
        if (hostActivity == null)
            return;

        // If the user id can't be read, the key falls back to the bare prefix, and every user in
        // that case shares one flag.
        String dialogKey = "first_show_dialog";
        try {
            dialogKey = "first_show_dialog" + ShopeeApplication.get().getComponent().loginStore().getUser().getUserId();
        } catch (Throwable e) {
            LogUtil.error(TAG, "tryShowOverwriteDialog:getUserId error:" + e);
        }

        Storage storage = MskvManager.getInstance().openStorage(dialogKey, 2);
        // true means the dialog has not yet been shown for this key.
        boolean first = storage.getBool(dialogKey, true);

        if (first) {
            // The flag is written as false before the dialog is shown, so it appears at most once
            // per key, even if showing fails or the button is never tapped.
            storage.put(dialogKey, false);
            final SingleButtonDialog dialog = new SingleButtonDialog();
            DialogParams params = DialogParams.create();
            params.setTitle(ResourceUtils.getString(ViewIds.OVERWRITE_DIALOG_TITLE));
            params.setMessage(ResourceUtils.getString(ViewIds.OVERWRITE_DIALOG_MESSAGE));
            params.setHint(ResourceUtils.getString(ViewIds.OVERWRITE_DIALOG_BUTTON));
            params.setGravity(Gravity.CENTER);
            // The single button dismisses the dialog and, when the host is a BaseActivity, logs an
            // ok click on the same page type as the impression.
            params.setNeutralListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (hostActivity instanceof BaseActivity) {
                        ((BaseActivity) hostActivity).getBiTrackerV3().trackClick("", "ok", new JsonObject(), "partner_app_popup");
                    }
                }
            });
            dialog.showInActivity(hostActivity, params);

            // The impression is logged right after showing, and only when the host is a
            // BaseActivity, since only that class exposes the tracker.
            if (hostActivity instanceof BaseActivity) {
                ((BaseActivity) hostActivity).getBiTrackerV3().trackImpression(Info.InfoBuilder.Companion.builder().withPageType("partner_app_popup").withPageSection("overwirte_popup"));
            }
        }
    }

    /**
     * From Android 13 on, asks for the notification permission when it is not granted yet.
     */
    public static void checkNotificationPermission(FragmentActivity activity) {
        // A null activity also returns silently, without asking.
        if (activity == null || Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in the activity's onRequestPermissionsResult under
            // NOTIFICATION_PERMISSION_REQUEST; this method does not wait for it.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST);
        }
    }

    public static void openSystemSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            // The flag is required because the activity is started from the application context
            // rather than from an activity; any failure is only logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShopeeApplication.get().startActivity(intent);
        } catch (Throwable throwable) {
            LogUtil.error(TAG, "jumpSystemSettings:" + throwable);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openNotificationSettings() {
        try {
            // The package name goes in the platform extra and also in the app_package and app_uid
            // extras, so one intent carries the keys that different Android releases read.
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", ShopeeApplication.get().getPackageName());
            intent.putExtra("app_package", ShopeeApplication.get().getPackageName());
            intent.putExtra("app_uid", ShopeeApplication.get().getApplicationInfo().uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShopeeApplication.get().startActivity(intent);
        } catch (Throwable e) {
            LogUtil.error(TAG, "jumpNotiSystemSettings:" + e);
            // If the notification screen can't be opened, the app's details page is tried instead.
            openAppDetailsSettings();
        }
    }

    public static void openAppDetailsSettings() {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI points the details screen at this app.
            intent.setData(Uri.parse("package:" + ShopeeApplication.get().getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShopeeApplication.get().startActivity(intent);
        } catch (Throwable e) {
            LogUtil.error(TAG, "jumpNotiSystemSettings:throwable:" + e);
        }
    }

    public static boolean isWiredHeadsetConnected() {
        try {
            AudioManager audioManager = (AudioManager) ShopeeApplication.get().getSystemService(Context.AUDIO_SERVICE);
            // Any exception, such as a null audio service, is logged and reported as no headset
            // connected.
            return audioManager.isWiredHeadsetOn();
        } catch (Exception ignore) {
            AppLogger.logException(ignore);
        }
        return false;
    }

    /**
     * Returns the constant-style name for ids 1 to 8, and an empty string for any other id,
     * including 0 and negatives.
     */
    public static String getViewIdName(int viewId) {
        String ret = "";
        switch (viewId) {
            case 1: {
                ret = "VIEW_ID_ALL_SETTING";
                break;
            }
            case 2: {
                ret = "VIEW_ID_NOTI_SOUND";
                break;
            }
            case 3: {
                ret = "VIEW_ID_INCOME_ORDER_SETTING";
                break;
            }
            case 4: {
                ret = "VIEW_ID_INCOME_ORDER_SOUND";
                break;
            }
            case 5: {
                ret = "VIEW_ID_CANCEL_ORDER_SETTING";
                break;
            }
            case 6: {
                ret = "VIEW_ID_CANCEL_ORDER_SOUND";
                break;
            }
            case 7: {
                ret = "VIEW_ID_LONG_RINGTONE";
                break;
            }
            case 8: {
                ret = "VIEW_ID_OVERWRITE";
                break;
            }
        }

        return ret;
    }

}
