/*
 * Exposes app-upgrade operations through the IUpgrade interface, registered with ARouter under the
 * route path so it can be looked up by that path. Most methods are one-line delegations to the
 * UpgradeInfoManager and UpgradeInfoStore singletons, fetched from the given Context on each call.
 * Several do something other than their names suggest: isForceUpdate returns the red-dot flag,
 * showUpdateDialog marks the red dot read, and getUpdateMessage returns a version string. The two
 * dialog methods fill a DialogParams, create a dialog fragment bound to the activity and call
 * showDialog. The launch check reads the stored latest VersionInfo and offers an upgrade through
 * either the app market or the upgrade URL, depending on the device brand.
 */
package com.dalveren.biz_upgrade.appupgrade.service;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.biz_upgrade.appupgrade.UpgradeInfoManager;
import com.dalveren.biz_upgrade.appupgrade.UpgradeInfoStore;
import com.dalveren.biz_upgrade.appupgrade.AppUpgradeUtils;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.VersionSingleButtonDialog;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.VersionTwoButtonDialog;
import com.dalveren.biz_upgrade.appupgrade.temp.dialog.DialogParams;
import com.dalveren.biz_upgrade.ColorIds;
import com.dalveren.biz_upgrade.IconIds;
import com.dalveren.biz_upgrade.StringIds;
import com.dalveren.biz_upgrade.StringRes2;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IUpgrade;
import com.dalveren.log.LogUtil;

import mis_partner.AppParam;

@Route(path = "/upgrade/UpgradeServiceImpl")
public class UpgradeServiceImpl implements IUpgrade {

    /**
     * Returns the hard-coded version literal after AppUpgradeUtils.stripVariantSuffix, not a value
     * read from the installed package; showUpgradeFragment uses the same literal for its subtitle,
     * so both must change together.
     */
    @Override
    public String getVersionName() {
        return AppUpgradeUtils.stripVariantSuffix("3.15.0");
    }

    @Override
    public boolean hasUpdate(Context context) {
        return UpgradeInfoManager.getInstance(context).isUpdateAvailable(context);
    }

    @Override
    public void checkUpdate(Context context) {
        UpgradeInfoManager.getInstance(context).queryRecommendUpgradeInfo();
    }

    @Override
    public String getUpdateMessage(Context context) {
        // Starts empty, so callers get "" rather than null when the stored latest VersionInfo
        // fails isValidVersion.
        String message = "";
        if (UpgradeInfoManager.getInstance(context).isValidVersion(
                UpgradeInfoStore.getInstance(context).getLatestVersionInfo())) {
            // Returns the new version string itself, not the introduction text, and reads the
            // store a second time instead of reusing the checked object.
            message = UpgradeInfoStore.getInstance(context).getLatestVersionInfo().getNewVersion();
        }
        return message;
    }

    @Override
    public boolean isForceUpdate(Context context) {
        // Returns UpgradeInfoManager's red-dot flag; no separate force-update decision is made
        // here.
        return UpgradeInfoManager.getInstance(context).shouldShowRedDot(context);
    }

    @Override
    public void showUpdateDialog(Context context) {
        // Only marks the red dot read; this method shows no dialog.
        UpgradeInfoManager.getInstance(context).markRedDotRead(context);
    }

    @Override
    public void startUpgrade(Context context) {
        // Only delegates to queryLatestForceUpgradeInfo; this method starts no dialog or download
        // itself.
        UpgradeInfoManager.getInstance(context).queryLatestForceUpgradeInfo();
    }

    @Override
    public void showUpgradeFragment(final FragmentActivity fragmentActivity) {
        // A null activity is ignored silently, because the dialog needs a host to find a
        // FragmentManager.
        if (fragmentActivity == null) {
            return;
        }

        // Created before the params so that the confirm button's lambda can capture it and dismiss
        // it.
        final VersionSingleButtonDialog dialog = new VersionSingleButtonDialog(fragmentActivity);

        DialogParams params = DialogParams.create();
        // Texts come from the IApp service found through ARouter. The message is set to "" so that
        // the dialog's TextView gets a string rather than the field's null default.
        params.setTitle(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.versionTitle))
                .setSubtitle("V" + AppUpgradeUtils.stripVariantSuffix("3.15.0"))
                .setTitleColor(ColorIds.color)
                .setMessageColor(ColorIds.color)
                .setMessage("")
                .setWindowAnimations(StringIds.laterButtonText).setIconRes(IconIds.icon)
                .setSingleButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.confirmText)).setCancelable(true)
                .setSingleClickListener(v -> dialog.dismiss());
        dialog.showDialog(params);
    }

    @Override
    public void checkUpgradeOnLaunch(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // Only the cached VersionInfo is used and nothing is fetched here, so when the store holds
        // none (null) the method returns without a dialog.
        final AppParam.VersionInfo info = UpgradeInfoStore.getInstance(activity).getLatestVersionInfo();

        if (info == null) {
            return;
        }

        final VersionTwoButtonDialog dialog = new VersionTwoButtonDialog(activity);

        DialogParams params = DialogParams.create();
        // The primary button carries the cancel text and the secondary button the upgrade text.
        params.setTitle(info.getTitle())
                .setMessage(info.getIntroduction())
                .setPrimaryButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.cancelText))
                .setSecondaryButtonText(ARouter.getInstance().navigation(IApp.class).getString(StringRes2.upgradeText))
                .setSubtitle("V" + info.getNewVersion())
                .setTitleColor(ColorIds.color)
                .setMessageColor(ColorIds.color).setIconRes(IconIds.icon)
                .setCancelable(true)
                .setWindowAnimations(StringIds.laterButtonText).setOnCancelListener(new DialogInterface.OnCancelListener() {
            // onStart installs these listeners on the Dialog itself, where they replace the
            // DialogFragment's own cancel and dismiss listeners, so each one calls the fragment's
            // dismiss to remove it.
            @Override
            public void onCancel(DialogInterface dialog1) {
                dialog.dismiss();
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                dialog.dismiss();
            }
        }).setPrimaryClickListener(v -> dialog.dismiss()).setSecondaryClickListener(v -> {
            // Dismisses first, then picks the upgrade route. When Build.BRAND matches the brand
            // literal (ignoring case) it opens the app market; otherwise it opens the upgrade URL
            // from the stored info, with the package name passed through stripSuffix.
            dialog.dismiss();
            if ("sunmi".equalsIgnoreCase(Build.BRAND)) {
                LogUtil.debug("UpgradeServiceImpl", "judgeBrandUpgrade:sunmi");
                AppUpgradeUtils.openAppMarket(activity, true);
            } else {
                LogUtil.debug("UpgradeServiceImpl", "judgeBrandUpgrade:no sunmi");
                AppUpgradeUtils.openUpgradeUrl(activity, info.getUpgradeUrl(),
                        AppUpgradeUtils.stripSuffix(AppUpgradeUtils.getPackageName(activity)), true);
            }
        });
        dialog.showDialog(params);
    }

    /**
     * No setup is done here; all state lives in the UpgradeInfoManager and UpgradeInfoStore
     * singletons.
     */
    @Override
    public void init(Context context) {
    }
}
