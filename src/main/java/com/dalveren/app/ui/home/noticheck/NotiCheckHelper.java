/*
 * Prompts the user, at most twice per storage key, to check notification settings.
 * checkNotification first runs the GMS notification check once per key; if that was already done
 * or did not start, it observes the notification service instead. Whenever the service reports
 * true, showDialogIfNeeded reads the persisted show count, logs an impression and opens a
 * two-button dialog. The count moves from 0 to 1 to 2 through the buttons and through displaying
 * the second dialog, and at 2 no dialog appears. Both the count and the GMS flag live in key-value
 * storage whose key includes the current user id.
 */
package com.dalveren.app.ui.home.noticheck;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.INotification;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.TwoButtonDialog;
import com.dalveren.home.HomeDrawables;
import com.dalveren.home.HomeStrings;
import com.dalveren.log.LogUtil;
import com.dalveren.mskv.MskvManager;
import com.dalveren.util.ActivityUtils;

public class NotiCheckHelper {


    public static void showTwoButtonDialog(FragmentActivity activity, PageTracker tracker, int showCount, String buttonText,
                                             String desc) {
        // The one-element array gives the button listeners a reference to the dialog they dismiss.
        final TwoButtonDialog[] dialog = {new TwoButtonDialog()};
        DialogParams params = DialogParams.create();
        params.setIconRes(HomeDrawables.notiCheckIcon);
        params.setTitle(ResourceUtils.getString(HomeStrings.notiCheckTitle));
        params.setMessage(desc);
        params.setFirstButtonText(buttonText);
        params.setSecondButtonText(ResourceUtils.getString(HomeStrings.notiCheckNow));
        params.setGravity(Gravity.CENTER);

        // Later/cancel button: on the first showing it moves the count to 1 so the second message
        // appears next time; on the second showing it ends the prompts with 2.
        params.setFirstListener(v -> {
            dialog[0].dismiss();
            if (showCount == 0) {
                tracker.trackClick("later", "check_system_popup", new JsonObject(), "partner_app_popup");
                NotiCheckHelper.setShowCount(1);
            } else if (showCount == 1) {
                tracker.trackClick("cancel", "check_system_later_popup", new JsonObject(), "partner_app_popup");
                NotiCheckHelper.setShowCount(2);
            }
        });

        // Opening the notification check ends the prompts by setting the count to 2 from any
        // current count.
        params.setSecondListener(v -> {
            dialog[0].dismiss();
            INotification service = ARouter.getInstance().navigation(INotification.class);
            service.openNotificationCheck(activity, true);
            if (showCount == 0) {
                tracker.trackClick("check_now", "check_system_popup", new JsonObject(), "partner_app_popup");
            } else if (showCount == 1) {
                tracker.trackClick("check_now", "check_system_later_popup", new JsonObject(), "partner_app_popup");
            }
            NotiCheckHelper.setShowCount(2);
        });

        dialog[0].showInActivity(activity, params);
        // The second showing is recorded as final at once, so it will not be shown again even if
        // the dialog is closed without pressing a button.
        if (showCount == 1) {
            NotiCheckHelper.setShowCount(2);
        }
    }

    public static void checkNotification(BaseActivity activity) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        // True once the GMS check has started, in which case this call does not observe the
        // notification service.
        boolean started = false;
        {
            if (!NotiCheckHelper.isGmsChecked()) {
                INotification service = ARouter.getInstance().navigation(INotification.class);
                if (service.checkGmsNotification(activity)) {
                    started = true;
                    NotiCheckHelper.markGmsChecked();
                }
            }
            if (!started) {
                NotiCheckHelper.observeNotiService(activity);
            }
        }

    }

    public static void observeNotiService(FragmentActivity activity) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        INotification service = ARouter.getInstance().navigation(INotification.class);
        // onChanged may run more than once; the stored count checked in showDialogIfNeeded is what
        // stops more than two showings.
        service.observeNotificationCheck(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNotifyChecked) {
                // A null value is treated like false.
                if (isNotifyChecked != null && isNotifyChecked) {
                    NotiCheckHelper.show(activity);
                }
            }
        });
    }

    public static void show(FragmentActivity activity) {
        showDialogIfNeeded(activity);
    }

    public static void showDialogIfNeeded(FragmentActivity activity) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        // Hosts that are not a BaseActivity get no dialog, because the tracker is taken from
        // BaseActivity.
        if (activity instanceof BaseActivity) {
            PageTracker tracker = ((BaseActivity) activity).getBiTrackerV3();
            int showCount = getShowCount();
            if (showCount >= 2) {
                return;
            }
            // Count 0 uses the later button with the first message; count 1 uses the cancel button
            // with the second message.
            trackPopupShown(tracker, showCount);
            showTwoButtonDialog(activity, tracker, showCount,
                    ResourceUtils.getString(showCount == 0 ? HomeStrings.notiCheckLater : HomeStrings.notiCheckCancel),
                    ResourceUtils.getString(showCount == 0 ? HomeStrings.notiCheckFirstMessage : HomeStrings.notiCheckSecondMessage));
        }

    }

    public static void trackPopupShown(PageTracker tracker, int showCount) {
        if (showCount == 0) {
            tracker.trackImpression(Info.InfoBuilder.Companion.builder().withTargetType("").withPageSection("check_system_popup").withPageType("partner_app_popup"));
        } else if (showCount == 1) {
            tracker.trackImpression(Info.InfoBuilder.Companion.builder().withTargetType("").withPageSection("check_system_later_popup").withPageType("partner_app_popup"));
        }
    }

    public static int getShowCount() {
        String userKey = getStorageKey();
        return MskvManager.getInstance().openStorage(userKey, 2).getInt("show_count", 0);
    }

    /**
     * If the user id cannot be read, the error is logged and the bare prefix is returned, so every
     * such failure reads and writes one shared storage.
     */
    public static String getStorageKey() {
        String userKey = "auto_noti_check";
        try {
            userKey += ShopeeApplication.get().getComponent().loginStore().getUserInfo().getUserId();
        } catch (Throwable t) {
            LogUtil.error("AutoNotiCheckDelegate", "judgeShowNotiTipsDialog:getUserId error:" + t);
        }
        return userKey;
    }

    public static boolean isGmsChecked() {
        String userKey = getStorageKey();
        // The GMS flag and the show count sit in separate storages opened under the same key with
        // different second arguments.
        return MskvManager.getInstance().openStorage(userKey, 1).getBool("IS_GMS_CHECKED", false);
    }

    public static void markGmsChecked() {
        String userKey = getStorageKey();
        MskvManager.getInstance().openStorage(userKey, 1).put("IS_GMS_CHECKED", true);
    }

    public static void setShowCount(int count) {
        String userKey = getStorageKey();
        MskvManager.getInstance().openStorage(userKey, 2).put("show_count", count);
    }
}
