/*
 * Shows an app-upgrade prompt in its own activity, started through start() with the version info
 * and a force flag packed as intent extras. onCreate reads those extras and rejects missing or
 * blank versions, then showDialog rechecks the skip rule before picking the forced single-button
 * dialog or the recommended two-button one. Each dialog gets a fresh PageTracker, logs a view, and
 * logs clicks with the same upgrade_rule payload. The update button opens either a device app
 * market or the upgrade URL, chosen by device brand, and closing goes through finish() so the fade
 * transition is applied.
 */
package com.dalveren.biz_upgrade.appupgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.dialogmanager.BaseDialog;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.biz_upgrade.ColorIds;
import com.dalveren.biz_upgrade.IconIds;
import com.dalveren.biz_upgrade.StringIds;
import com.dalveren.biz_upgrade.StringRes2;
import com.dalveren.biz_upgrade.TransitionAnimIds;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.BaseDialogFragment;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.DialogParams;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.VersionSingleButtonDialog;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.VersionTwoButtonDialog;
import com.dalveren.core.services.IApp;
import com.dalveren.dialog.DialogManager;
import com.dalveren.dialog.QueuedDialog;
import com.dalveren.log.LogUtil;
import com.dalveren.network.http.pb3.ProtoUtils;
import com.dalveren.util.ActivityStarter;

import java.lang.ref.WeakReference;

import mis_partner.AppParam;

public class UpgradeToastActivity extends FragmentActivity {

    /**
     * Decoded from the VERSION_INFO extra in onCreate, and later methods rely on it being non-null
     * with a non-empty new version, which onCreate checks before showDialog runs.
     */
    public AppParam.VersionInfo versionInfo;

    public String packageName;

    /**
     * Stays false unless the launching intent carries a FORCE_UPGRADE extra.
     */
    public boolean forceUpgrade = false;

    /**
     * Created in showCommonUpgradeDialog before its buttons are wired, so the click handlers that
     * read it never see null.
     */
    public PageTracker recommendedTracker;

    /**
     * Created in showForceUpgradeDialog before its button is wired.
     */
    public PageTracker forceTracker;

    public final String getIntroductionText() {
        String introduction = this.versionInfo.getIntroduction();
        // TextUtils.isEmpty covers both null and the empty string, so either one falls back to the
        // default text fetched from the IApp service through ARouter.
        if (!TextUtils.isEmpty(introduction)) {
            return introduction;
        }
        return ARouter.getInstance().navigation(IApp.class).getString(StringRes2.defaultDescription);
    }

    public final String getTitleText() {
        String title = this.versionInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return ARouter.getInstance().navigation(IApp.class).getString(StringRes2.defaultTitle);
    }

    public final void jumpToGooglePlay(boolean force) {
        LogUtil.debug("UpgradeToastActivity", "jumpToGooglePlay");
        // packageName was already stripped of its suffix in onCreate before any dialog could call
        // this.
        AppUpgradeUtils.openUpgradeUrl(this, this.versionInfo.getUpgradeUrl(), this.packageName, force);
    }

    /**
     * Tracks the click and opens the store, but neither dismisses the dialog nor finishes the
     * activity, so the forced prompt stays on screen.
     */
    private void onForceUpdateClick(JsonObject jsonObject, View view) {
        this.forceTracker.trackClick("update", "", jsonObject, "partner_app_force_upgrade_page");
        judgeBrandUpgrade(true);
    }

    private void onLaterClick(JsonObject jsonObject, VersionTwoButtonDialog dialog, View view) {
        this.recommendedTracker.trackClick("cancel", "", jsonObject, "partner_app_recommended_upgrade_page");
        dialog.dismiss();
        // Drops the queued entry keyed (Integer.MAX_VALUE, Integer.MAX_VALUE - 1), the same keys
        // that showCommonUpgradeDialog looks up.
        DialogManager.getInstance().removeDialog(Integer.MAX_VALUE, 2147483646);
        finish();
    }

    private void onUpdateClick(JsonObject jsonObject, VersionTwoButtonDialog dialog, View view) {
        this.recommendedTracker.trackClick("update", "", jsonObject, "partner_app_recommended_upgrade_page");
        dialog.dismiss();
        // The store is opened after the dialog is dismissed, and unlike onLaterClick there is no
        // explicit finish call here.
        judgeBrandUpgrade(false);
        DialogManager.getInstance().removeDialog(Integer.MAX_VALUE, 2147483646);
    }

    public final void showForceUpgradeDialog() {
        LogUtil.debug("UpgradeToastActivity", "showForceUpgradeDialog");
        // If the queued forced-upgrade entry is a BaseDialog, it gets a weak reference to this
        // activity to fall back to, which does not keep the activity alive.
        QueuedDialog queuedDialog = DialogManager.getInstance().findDialog(Integer.MAX_VALUE, Integer.MAX_VALUE);
        if (queuedDialog instanceof BaseDialog) {
            ((BaseDialog) queuedDialog).setFallbackActivityRef(new WeakReference<>(this));
        }
        // The page id is the current time in milliseconds as a string, so each showing gets a new
        // id.
        this.forceTracker = new PageTracker(String.valueOf(System.currentTimeMillis()), "partner_app_force_upgrade_page");
        final JsonObject jsonObject = new JsonObject();
        // One payload, with upgrade_rule set to the version id, is shared by the view event and
        // the click event.
        jsonObject.addProperty("upgrade_rule", Long.valueOf(this.versionInfo.getId()));
        PageTracker pageTracker = this.forceTracker;
        pageTracker.trackViewWithPageType("partner_app_force_upgrade_page", new ViewCommon(true, false, pageTracker.getPageId(), ""), jsonObject);
        BaseDialogFragment dialog = new VersionSingleButtonDialog(this);
        DialogParams params = DialogParams.create();
        params.setTitle(getTitleText());
        params.setSubtitle("V" + this.versionInfo.getNewVersion());
        params.setTitleColor(ColorIds.color);
        params.setMessageColor(ColorIds.color);
        params.setMessage(getIntroductionText());
        params.setWindowAnimations(StringIds.laterButtonText);
        params.setSingleButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.updateNowText));
        params.setIconRes(IconIds.icon);
        // Not cancelable, so the only way out offered is the update button.
        params.setCancelable(false);
        params.setSingleClickListener(view -> onForceUpdateClick(jsonObject, view));
        dialog.showDialog(params);
    }

    public final void showCommonUpgradeDialog() {
        LogUtil.debug("UpgradeToastActivity", "showCommonUpgradeDialog");
        // Looks up the entry keyed (Integer.MAX_VALUE, Integer.MAX_VALUE - 1), the
        // recommended-dialog counterpart of the forced lookup.
        QueuedDialog queuedDialog = DialogManager.getInstance().findDialog(Integer.MAX_VALUE, 2147483646);
        if (queuedDialog instanceof BaseDialog) {
            ((BaseDialog) queuedDialog).setFallbackActivityRef(new WeakReference<>(this));
        }
        this.recommendedTracker = new PageTracker(String.valueOf(System.currentTimeMillis()), "partner_app_recommended_upgrade_page");
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("upgrade_rule", Long.valueOf(this.versionInfo.getId()));
        PageTracker pageTracker = this.recommendedTracker;
        pageTracker.trackViewWithPageType("partner_app_recommended_upgrade_page", new ViewCommon(true, false, pageTracker.getPageId(), ""), jsonObject);
        // Final so the button lambdas act on this exact dialog instance.
        final VersionTwoButtonDialog dialog = new VersionTwoButtonDialog(this);
        DialogParams params = DialogParams.create();
        params.setTitle(getTitleText());
        params.setSubtitle("V" + this.versionInfo.getNewVersion());
        params.setMessage(getIntroductionText());
        params.setPrimaryButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.laterText));
        params.setSecondaryButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.updateNowText));
        params.setTitleColor(ColorIds.color);
        params.setMessageColor(ColorIds.color);
        params.setIconRes(IconIds.icon);
        params.setCancelable(false);
        params.setWindowAnimations(StringIds.laterButtonText);
        // The cancel and dismiss listeners both finish the activity, so it does not outlive its
        // dialog.
        params.setOnCancelListener(dialogInterface -> onUpgradeDialogCancel(dialogInterface));
        params.setOnDismissListener(dialogInterface -> onUpgradeDialogDismiss(dialogInterface));
        params.setPrimaryClickListener(view -> onLaterClick(jsonObject, dialog, view));
        params.setSecondaryClickListener(view -> onUpdateClick(jsonObject, dialog, view));
        dialog.showDialog(params);
    }

    public final void showDialog() {
        // Checked again after launch, and a skipped upgrade finishes without showing anything.
        if (shouldSkipUpgrade(this.versionInfo)) {
            finish();
            return;
        }
        LogUtil.debug("UpgradeToastActivity", "showDialog");
        showUpgradeDialog();
    }

    public final void showUpgradeDialog() {
        if (this.forceUpgrade) {
            showForceUpgradeDialog();
        } else {
            showCommonUpgradeDialog();
        }
    }

    public static boolean shouldSkipUpgrade(AppParam.VersionInfo versionInfo) {
        // True only when the info passes isValidVersion and compareVersions ranks the fixed
        // 3.15.0, after stripVariantSuffix, at or above the offered version; for example, an
        // offered 3.14.2 is skipped when that comparison is zero or positive, while info that
        // fails isValidVersion is never skipped.
        return UpgradeInfoManager.getInstance(ShopeeApplication.get()).isValidVersion(versionInfo) && AppUpgradeUtils.compareVersions(AppUpgradeUtils.stripVariantSuffix("3.15.0"), versionInfo.getNewVersion()) >= 0;
    }

    public final void judgeBrandUpgrade(boolean z) {
        LogUtil.debug("UpgradeToastActivity", "judgeBrandUpgrade");
        // The brand match ignores case, and matching devices go to the device app market instead
        // of the upgrade URL.
        if ("sunmi".equalsIgnoreCase(Build.BRAND)) {
            LogUtil.debug("UpgradeToastActivity", "judgeBrandUpgrade:sunmi");
            AppUpgradeUtils.openAppMarket(this, z);
            return;
        }
        LogUtil.debug("UpgradeToastActivity", "judgeBrandUpgrade:no sunmi");
        jumpToGooglePlay(z);
    }

    private void onUpgradeDialogCancel(DialogInterface dialogInterface) {
        finish();
    }

    private void onUpgradeDialogDismiss(DialogInterface dialogInterface) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override follows super.finish so the fade applies to this closing
        // activity.
        overridePendingTransition(TransitionAnimIds.enterAnim, TransitionAnimIds.exitAnim);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly instead of running the default back handling.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A BadParcelableException from restoring saved state is logged and swallowed, so the
        // activity still reads its extras and can show the prompt.
        try {
            super.onCreate(savedInstanceState);
        } catch (BadParcelableException e) {
            LogUtil.logException("UpgradeToastActivity", e);
        }
        LogUtil.debug("UpgradeToastActivity", "onCreate");
        // Each extra is read only when present, leaving the field defaults otherwise.
        if (getIntent().hasExtra("FORCE_UPGRADE")) {
            this.forceUpgrade = getIntent().getBooleanExtra("FORCE_UPGRADE", false);
        }
        if (getIntent().hasExtra("VERSION_INFO")) {
            this.versionInfo = ProtoUtils.getSerializableExtra(getIntent(), "VERSION_INFO", AppParam.VersionInfo.class);
        }
        AppParam.VersionInfo versionInfo = this.versionInfo;
        // Missing info or a null or empty new version closes the screen before any tracker or
        // dialog is created.
        if (versionInfo == null || versionInfo.getNewVersion() == null || TextUtils.isEmpty(this.versionInfo.getNewVersion())) {
            LogUtil.info("UpgradeToastActivity", "onCreate:invalid info");
            finish();
            return;
        }
        this.packageName = AppUpgradeUtils.stripSuffix(AppUpgradeUtils.getPackageName(this));
        showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context, AppParam.VersionInfo versionInfo, boolean forceUpgrade) {
        LogUtil.debug("UpgradeToastActivity", "start");
        // Nothing is launched when the upgrade would be skipped.
        if (!shouldSkipUpgrade(versionInfo)) {
            Intent intent = new Intent(context, UpgradeToastActivity.class);
            ProtoUtils.putProtoExtra(intent, "VERSION_INFO", versionInfo);
            intent.putExtra("FORCE_UPGRADE", forceUpgrade);
            ActivityStarter.safeStart(context, intent);
            // The cast assumes isActivityValid accepted the context as an Activity, whose
            // transition then gets the fade.
            if (ActivityStarter.isActivityValid(context)) {
                ((Activity) context).overridePendingTransition(TransitionAnimIds.enterAnim, TransitionAnimIds.exitAnim);
            }
        }
    }
}
