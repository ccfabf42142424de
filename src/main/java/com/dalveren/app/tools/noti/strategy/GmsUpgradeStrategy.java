/*
 * Guides the user to install or update Google Play services and holds the checks that decide
 * whether Play services push can work. isFeatureEnabled combines the Play services checker, the
 * GCM config flag, the connection result and the installed version code. openGuide sends the user
 * to the Play services store page. On devices of one checked brand the guide shows a single step
 * and is not jumpable.
 */
package com.dalveren.app.tools.noti.strategy;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.helper.PlayServicesChecker;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.util.HuaweiUtil;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityStarter;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GmsUpgradeStrategy implements NotiStrategy {
    private static final String TAG = "NotiFCMVerNotiStrategy";

    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceUtils.getString(ViewIds.GMS_UPGRADE_TITLE)));
        // Brand-matched devices get one dedicated step instead of the two general ones, consistent
        // with isJumpable returning false there.
        if (isSunmiDevice()) {
            items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.GMS_UPGRADE_SUNMI_STEP)));
        } else {
            items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.GMS_UPGRADE_STEP_1)));
            items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.GMS_UPGRADE_STEP_2)));
        }
        return items;
    }

    @Override
    public void openGuide(FragmentActivity context) {
        if (ActivityUtils.isActivityValid(context)) {
            jumpToUpgrade();
        }
    }

    @Override
    public boolean isJumpable() {
        // False on the brand-matched devices, which makes the activity hide the title view so no
        // store jump is offered.
        return !isSunmiDevice();
    }

    /**
     * Only ConnectionResult.SUCCESS counts; any other code, such as
     * SERVICE_VERSION_UPDATE_REQUIRED, returns false.
     */
    public final boolean isPlayServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(ShopeeApplication.get());
        LogUtil.info(TAG, "checkFCMEnable:" + isAvailable);
        return (isAvailable == ConnectionResult.SUCCESS);
    }

    /**
     * If the checker reports Play services unavailable or the config disallows GCM, the answer is
     * the vendor device check instead. Otherwise it needs both a SUCCESS connection result and a
     * version code of at least 19056000. Any throwable, for example from the component lookup,
     * yields false.
     */
    public boolean isFeatureEnabled() {
        try {
            if (!PlayServicesChecker.isPlayServicesAvailable() || !ShopeeApplication
                    .get()
                    .getComponent()
                    .settingConfigStore()
                    .getAllowGCM()) {
                LogUtil.info(TAG, "checkFeatureEnable:gms not available");

                boolean isHMSAvailable = HuaweiUtil.isHuaweiDevice();
                LogUtil.info(TAG, "checkFeatureEnable: isHMSAvailable=" + isHMSAvailable);
                return isHMSAvailable;
            }
            LogUtil.info(TAG, "checkFeatureEnable:gms available");
            return isPlayServicesAvailable() && isVersionSufficient();
        } catch (Throwable e) {
            LogUtil.error(TAG, "checkFeatureEnable:throwable:" + e);
            return false;
        }
    }

    /**
     * Compares the installed Play services package's versionCode: 19056000 passes and 19055999
     * fails. A missing package throws NameNotFoundException, which is caught and returned as
     * false.
     */
    public final boolean isVersionSufficient() {
        try {
            PackageInfo packageInfo = ShopeeApplication
                    .get()
                    .getPackageManager()
                    .getPackageInfo("com.google.android.gms", 0);
            boolean checkVersionEnable = packageInfo.versionCode >= 19056000;
            LogUtil.infoFormatted(TAG, "packageInfo.versionCode=%d, checkVersionEnable=%b", packageInfo.versionCode, checkVersionEnable);
            return checkVersionEnable;
        } catch (Throwable e) {
            LogUtil.info(TAG, "google play service app is not found:" + e);
            return false;
        }
    }

    /**
     * Pinned to the Play Store package, so it resolves only where that app is installed; launch
     * failures are left to ActivityStarter.safeStart.
     */
    public final Intent buildMarketIntent() {
        String uri = "market://details?id=com.google.android.gms";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.android.vending");
        return intent;
    }

    public boolean isSunmiDevice() {
        return "sunmi".equalsIgnoreCase(Build.BRAND);
    }

    public final void jumpToUpgrade() {
        try {
            // The version code from IApp picks the route. A value of 1 opens the store app
            // directly. Any other value shows the unsupported toast and still opens the web store
            // page with a generic VIEW intent.
            boolean isMM = ARouter.getInstance().navigation(IApp.class).getVersionCode() == 1;
            if (isMM) {
                Intent intent = buildMarketIntent();
                ActivityStarter.safeStart(ShopeeApplication.get(), intent);
            } else {
                ToastManager.getInstance().showResource(ViewIds.UNSUPPORTED_TOAST);
                String url = "https://play.google.com/store/apps/details?id=" + "com.google.android.gms";

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                ActivityStarter.safeStart(ShopeeApplication.get(), intent);
            }
        } catch (Throwable e) {
            // Routing and lookup errors are only logged, and the tap then has no visible effect.
            LogUtil.error(TAG, "jumpToUpgradeGooglePlayService:" + e);
        }
    }

}
