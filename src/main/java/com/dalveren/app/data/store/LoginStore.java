package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.WebRecord;
import com.google.gson.Gson;

/**
 * The signed-in user and the login settings of the app: server environment (0 test, 1 staging,
 * 2 live, 3 UAT), custom server, first launch and tutorial flags, and the links and parameters kept
 * for the next start.
 */
public class LoginStore extends PrefStore {

    public static final int ENV_TEST = 0;
    public static final int ENV_STAGING = 1;
    public static final int ENV_LIVE = 2;
    public static final int ENV_UAT = 3;

    private static final String KEY_USER = "login_user_info";
    private static final String KEY_ENV = "login_environment";
    private static final String KEY_CUSTOM_SERVER_ENABLED = "login_custom_server_enabled";
    private static final String KEY_CUSTOM_SERVER_URL = "login_custom_server_url";
    private static final String KEY_FIRST_LAUNCH = "login_first_launch";
    private static final String KEY_TUTORIAL_SHOWN = "login_tutorial_shown";
    private static final String KEY_SLOW_STORAGE = "login_simulate_slow_storage";
    private static final String KEY_PROMOTION_VOUCHER = "login_promotion_voucher";
    private static final String KEY_MIGRATION_PARAMS = "login_migration_params";
    private static final String KEY_INIT_URL = "login_init_url";
    private static final String KEY_DEEP_LINK = "login_deep_link_after_restart";
    private static final String KEY_LOGIN_CHECK = "login_check_enabled";

    private final Gson gson = new Gson();

    public LoginStore(SharedPreferences pref) {
        super(pref);
    }

    // ---- user ----

    /**
     * A copy of the stored user on each call, never the object that was saved: the login compares
     * the stored user with the one it fills.
     */
    public synchronized UserInfo getUserInfo() {
        String json = mPref.getString(KEY_USER, null);
        UserInfo stored = null;
        if (json != null) {
            try {
                stored = gson.fromJson(json, UserInfo.class);
            } catch (RuntimeException ignored) {
            }
        }
        return stored != null ? stored : new UserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public synchronized void setUserInfo(UserInfo info) {
        mPref.edit().putString(KEY_USER, info == null ? null : gson.toJson(info)).apply();
    }

    public void saveUserInfo(UserInfo info) {
        setUserInfo(info);
    }

    /**
     * Forgets the signed-in user; the environment and the app flags stay.
     */
    public synchronized void reset() {
        mPref.edit()
                .remove(KEY_USER)
                .remove(KEY_PROMOTION_VOUCHER)
                .remove(KEY_MIGRATION_PARAMS)
                .remove(KEY_INIT_URL)
                .apply();
    }

    // ---- environment ----

    public int getEnvironment() {
        return mPref.getInt(KEY_ENV, ENV_LIVE);
    }

    public int getEnvironmentId() {
        return getEnvironment();
    }

    public int getEnv() {
        return getEnvironment();
    }

    public void setEnvironment(int env) {
        mPref.edit().putInt(KEY_ENV, env).commit();
    }

    public boolean isTestEnvironment() {
        return getEnvironment() == ENV_TEST;
    }

    public boolean isStagingEnvironment() {
        return getEnvironment() == ENV_STAGING;
    }

    public boolean isLiveEnvironment() {
        return getEnvironment() == ENV_LIVE;
    }

    public boolean isUatEnvironment() {
        return getEnvironment() == ENV_UAT;
    }

    public boolean isTest() {
        return isTestEnvironment();
    }

    public boolean isStaging() {
        return isStagingEnvironment();
    }

    public boolean isUat() {
        return isUatEnvironment();
    }

    public boolean isTestEnv() {
        return isTestEnvironment();
    }

    public boolean isStagingEnv() {
        return isStagingEnvironment();
    }

    public boolean isLiveEnv() {
        return isLiveEnvironment();
    }

    public boolean isUatEnv() {
        return isUatEnvironment();
    }

    public boolean isCustomServerEnabled() {
        return mPref.getBoolean(KEY_CUSTOM_SERVER_ENABLED, false);
    }

    public void setCustomServerEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_CUSTOM_SERVER_ENABLED, enabled).apply();
    }

    public String getCustomServerUrl() {
        return mPref.getString(KEY_CUSTOM_SERVER_URL, "");
    }

    public void setCustomServerUrl(String url) {
        mPref.edit().putString(KEY_CUSTOM_SERVER_URL, url).apply();
    }

    /**
     * The host of the React bundles: the custom server when one is set, else none.
     */
    public String getBundleHost() {
        return isCustomServerEnabled() ? getCustomServerUrl() : "";
    }

    // ---- app flags ----

    public boolean isFirstLaunch() {
        return mPref.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public boolean isTutorialShown() {
        return mPref.getBoolean(KEY_TUTORIAL_SHOWN, false);
    }

    public void setTutorialShown() {
        mPref.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).apply();
    }

    /**
     * Closing the tutorial ends the first launch.
     */
    public void onTutorialClosed() {
        mPref.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    public boolean isLoginCheckEnabled() {
        return mPref.getBoolean(KEY_LOGIN_CHECK, true);
    }

    public boolean isSimulateSlowStorageEnabled() {
        return mPref.getBoolean(KEY_SLOW_STORAGE, false);
    }

    public void setSimulateSlowStorageEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_SLOW_STORAGE, enabled).apply();
    }

    // ---- kept for the next screen or start ----

    public WebRecord getPromotionVoucher() {
        String json = mPref.getString(KEY_PROMOTION_VOUCHER, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, WebRecord.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setPromotionVoucher(WebRecord record) {
        mPref.edit().putString(KEY_PROMOTION_VOUCHER, record == null ? null : gson.toJson(record)).apply();
    }

    public String getMigrationParams() {
        return mPref.getString(KEY_MIGRATION_PARAMS, "");
    }

    public void setMigrationParams(String params) {
        mPref.edit().putString(KEY_MIGRATION_PARAMS, params).apply();
    }

    public String getInitUrl() {
        return mPref.getString(KEY_INIT_URL, "");
    }

    public void setInitUrl(String url) {
        mPref.edit().putString(KEY_INIT_URL, url).apply();
    }

    public String getDeepLinkAfterRestart() {
        return mPref.getString(KEY_DEEP_LINK, null);
    }

    public void setDeepLinkAfterRestart(String deepLink) {
        mPref.edit().putString(KEY_DEEP_LINK, deepLink).commit();
    }

    public UserInfo getLoginInfo() {
        return getUserInfo();
    }

    public void setPhoneAutoConverted(boolean converted) {
        mPref.edit().putBoolean("login_phone_auto_converted", converted).apply();
    }

    public boolean hasSeenTutorial() {
        return isTutorialShown();
    }

    public boolean isTutorialSeen() {
        return isTutorialShown();
    }

    public void markTutorialSeen() {
        setTutorialShown();
    }

    public void saveVoucher(WebRecord record) {
        setPromotionVoucher(record);
    }

    public String getRedirectUrl() {
        return mPref.getString("login_redirect_url", null);
    }

    public void setRedirectUrl(String url) {
        mPref.edit().putString("login_redirect_url", url).apply();
    }

    public String getVerifySessionUrl() {
        return mPref.getString("login_verify_session_url", null);
    }

    public boolean hasVerifySessionUrl() {
        String url = getVerifySessionUrl();
        return url != null && !url.isEmpty();
    }

    public void setVerifySessionUrl(String url) {
        mPref.edit().putString("login_verify_session_url", url).apply();
    }

    public boolean shouldShowLoginDialog() {
        return !mPref.getBoolean("login_dialog_shown", false);
    }

    public void setLoginDialogShown(boolean shown) {
        mPref.edit().putBoolean("login_dialog_shown", shown).apply();
    }

    /**
     * The install referrer link is followed once.
     */
    public boolean isInstallRefUsed() {
        return mPref.getBoolean("login_install_ref_used", false);
    }

    public void markInstallRefUsed() {
        mPref.edit().putBoolean("login_install_ref_used", true).apply();
    }

    public boolean isDataSaverEnabled() {
        return mPref.getBoolean("login_data_saver", false);
    }

    public void setDataSaverEnabled(boolean enabled) {
        mPref.edit().putBoolean("login_data_saver", enabled).apply();
    }

    public boolean isMockLoginEnabled() {
        return mPref.getBoolean("login_mock_login", false);
    }

    // ---- debug cache mode: 0 aggressive cache, 1 none, 2 CCMS aggressive cache ----

    public int getAggressiveCacheMode() {
        return mPref.getInt("login_aggressive_cache_mode", 1);
    }

    public void setAggressiveCacheMode(int mode) {
        mPref.edit().putInt("login_aggressive_cache_mode", mode).apply();
    }

    public boolean isAggressiveCacheEnabled() {
        return getAggressiveCacheMode() == 0;
    }

    public boolean useCcmsAggressiveCache() {
        return getAggressiveCacheMode() == 2;
    }

    // ---- debug servers ----

    public void setServerHost(String host) {
        mPref.edit().putString("login_server_host", host).commit();
    }

    public String getUrl() {
        return mPref.getString("login_server_url", "");
    }

    public void setUrl(String url) {
        mPref.edit().putString("login_server_url", url).commit();
    }

    public String getPath() {
        return mPref.getString("login_server_path", "");
    }

    public void setPath(String path) {
        mPref.edit().putString("login_server_path", path).commit();
    }

    public String getLabel() {
        return mPref.getString("login_server_host", "");
    }

    public boolean getEnabled() {
        return isCustomServerEnabled();
    }

    public String getRnServerUrl() {
        return mPref.getString("login_rn_server_url", "");
    }

    public void setRnServerUrl(String url) {
        mPref.edit().putString("login_rn_server_url", url).apply();
    }

    public boolean isUseLocalhost() {
        return mPref.getBoolean("login_rn_use_localhost", false);
    }

    public void setUseLocalhost(boolean use) {
        mPref.edit().putBoolean("login_rn_use_localhost", use).apply();
    }
}
