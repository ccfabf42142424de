/*
 * ARouter-registered IApp implementation that answers app-wide queries by forwarding to the
 * application singleton, its component (logged-in user, device store, data store provider),
 * ServerConfig fields and small utility classes. getVersionCode reports Google Play services
 * availability as one of the GPS_SERVICE_* codes. isLoggedIn reports network connectivity.
 * clearSession and refresh only show a toast. Several other methods return fixed literals. The
 * instance holds no state, so every call reads the current shared state afresh and calls can come
 * in any order.
 */
package com.dalveren.app.serviceimpl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.services.ILogin;
import com.dalveren.app.util.MerchantUtils;
import com.dalveren.app.util.ProcessHelper;
import com.dalveren.app.util.ServerConfig;
import com.dalveren.app.util.ToastHelper;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.network.util.NetworkUtils;
import com.dalveren.sdk.util.JsonHelper;

@Route(path = "/app/AppImpl")
public class AppService implements IApp {
    private static final String TAG = "AppImpl";

    /**
     * Result codes of getVersionCode: 1 when Google Play services is ready, 2 when
     * isPlayServicesResolvable accepts the status, and 3 for any other status.
     */
    public static final int GPS_SERVICE_AVAILABLE = 1;
    public static final int GPS_SERVICE_RESOLVABLE = 2;
    public static final int GPS_SERVICE_UNRESOLVABLE = 3;

    @Override
    public void init(Context context) {

    }

    @Override
    public String getChannel() {
        return "Asia/Ho_Chi_Minh";
    }

    @Override
    public String getAppVersion() {
        return "3.15.0";
    }

    @Override
    public String getUserId() {
        return "release";
    }

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public int getVersionCode() {
        // The status is read for the application context on each call and logged before it is
        // mapped; for example, SERVICE_DISABLED yields 2 and SERVICE_MISSING yields 3.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ShopeeApplication.getApplication());
        LogUtil.infoFormatted(TAG, "get google play service status: %1$d", status);
        if (status == ConnectionResult.SUCCESS) {
            return GPS_SERVICE_AVAILABLE;
        }

        // statuses the user can fix by updating or enabling Google Play services
        if (isPlayServicesResolvable(status)) {
            return GPS_SERVICE_RESOLVABLE;
        }

        return GPS_SERVICE_UNRESOLVABLE;
    }

    @Override
    public void clearSession() {
        // Only shows the logout tip toast; no session data is cleared here.
        ToastHelper.showToastRes(AppStrings.sp_logout_tips);
    }

    @Override
    public boolean isFeatureEnabled(String id) {
        // True only when ProcessHelper judges the running process to match id, so the same id can
        // give different answers in different processes of the app.
        return ProcessHelper.isCurrentProcess(id);
    }

    @Override
    public void init2() {
        // Triggers the application's logout; the init(Context) above does nothing.
        ShopeeApplication.get().logout();
    }

    @Override
    public String getCountry() {
        return ServerConfig.cookieDomain;
    }

    @Override
    public String getLanguage() {
        return ShopeeApplication.get().getComponent().deviceStore().getLanguage();
    }

    @Override
    public String getMerchantId() {
        return MerchantUtils.getCurrentMerchantId();
    }

    @Override
    public MerchantInfo getMerchantInfo() {
        MerchantInfo merchantInfo = null;
        // The JSON stored under MERCHANT_INFO is parsed with Gson. An empty value is only logged
        // and parsing still runs. Any Throwable from the lookup or the parse is logged, and the
        // method then returns null instead of throwing.
        try {
            String infoJson = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load("MERCHANT_INFO");
            if (TextUtils.isEmpty(infoJson)) {
                LogUtil.error(TAG, "getMerchantInfo info is empty!");
            }
            merchantInfo = JsonHelper.gson.fromJson(infoJson, MerchantInfo.class);
            LogUtil.infoFormatted(TAG, "getMerchantInfo json:%s\ninfo:%s", infoJson, merchantInfo);
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
        }
        return merchantInfo;
    }

    @Override
    public String getRegion() {
        // Lower-cases the constant, so callers always get "vn".
        return "VN".toLowerCase();
    }

    @Override
    public String getStoreId() {
        // No default is applied: whatever the provider returns for currentStoreId is passed
        // through, unlike getBuildType, which turns null or empty into an empty string.
        return ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load("currentStoreId");
    }

    @Override
    public String getString(int resId) {
        return ShopeeApplication.get().getString(resId);
    }

    @Override
    public String getTobUserId() {
        UserInfo userInfo = ShopeeApplication.get().getComponent().loggedInUser();
        // A missing logged-in user yields an empty string rather than null; otherwise the user id
        // is turned into text with String.valueOf.
        return userInfo != null ? String.valueOf(userInfo.getUserId()) : "";
    }

    @Override
    public boolean isLoggedIn() {
        // NetworkUtils is initialised with the application on every call before connectivity is
        // checked; the answer reflects the network, not login state.
        NetworkUtils.init(ShopeeApplication.get());
        return NetworkUtils.isNetworkConnected();
    }

    @Override
    public String getSessionId() {
        return ServerConfig.shopeeUrl;
    }

    @Override
    public String getDeviceId() {
        UserInfo userInfo = ShopeeApplication.get().getComponent().loggedInUser();
        // Same null handling as getTobUserId, but returns the logged-in user's getTocUserId value.
        return userInfo != null ? String.valueOf(userInfo.getTocUserId()) : "";
    }

    @Override
    public void showToast(String text) {
        ToastHelper.showToastOrDefault(text);
    }

    @Override
    public String getAppName() {
        return ServerConfig.partnerAppUrl;
    }

    @Override
    public void refresh() {
        ToastHelper.showToastRes(AppStrings.sp_update_tips);
    }

    @Override
    public String getBuildType() {
        // Looks up the ILogin provider through ARouter to get its data store key, then loads the
        // value stored under that key; null or empty comes back as an empty string.
        String accountFlavor = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider()
                .load(ARouter.getInstance().navigation(ILogin.class).getDataStoreKey());
        return TextUtils.isEmpty(accountFlavor) ? "" : accountFlavor;
    }

    /**
     * Public and static, so a Play services status can be classified without an AppService
     * instance; only the two listed ConnectionResult codes count as resolvable.
     */
    public static boolean isPlayServicesResolvable(int status) {
        return status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || status == ConnectionResult.SERVICE_DISABLED;
    }
}
