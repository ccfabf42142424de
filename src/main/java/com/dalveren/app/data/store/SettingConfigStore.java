package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.setting.ConfigHelper;
import com.dalveren.app.data.store.setting.PageBlankMonitorConfig;
import com.dalveren.app.data.store.setting.SettingConfig;
import com.dalveren.app.data.store.setting.VideoConfig;
import com.dalveren.app.util.GsonPreference;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The settings the server sends for the app (SettingConfig, each value by region), kept as JSON,
 * with the app's own upgrade bookkeeping. Each getter gives the region's value, else the default
 * one, else the app's default.
 */
public class SettingConfigStore extends PrefStore {

    /** The version this app is, as AppUpgradeHelper compares it. */
    public static final int CURRENT_VERSION = 31500;

    private static final String KEY_CONFIG = "setting_config";
    private static final String KEY_PREVIOUS_VERSION = "setting_previous_version";
    private static final String KEY_UPGRADE_DOT_DISMISSED = "setting_upgrade_dot_dismissed";
    private static final String KEY_FETCH_NEEDED = "setting_config_fetch_needed";

    private final GsonPreference<SettingConfig> configPref;
    private SettingConfig config;

    public SettingConfigStore(SharedPreferences pref) {
        super(pref);
        configPref = new GsonPreference<>(pref, KEY_CONFIG, "{}", new TypeToken<SettingConfig>() {
        });
    }

    public synchronized SettingConfig getSettingConfig() {
        if (config == null) {
            SettingConfig stored = null;
            try {
                stored = configPref.get();
            } catch (RuntimeException ignored) {
            }
            config = stored != null ? stored : new SettingConfig();
        }
        return config;
    }

    /**
     * Keeps a config received from the server; a fetch is no longer needed.
     */
    public synchronized void setSettingConfig(SettingConfig newConfig) {
        config = newConfig;
        configPref.set(newConfig);
        mPref.edit().putBoolean(KEY_FETCH_NEEDED, false).apply();
    }

    /**
     * Asks for the config to be fetched again.
     */
    public void fetchEditConfig() {
        mPref.edit().putBoolean(KEY_FETCH_NEEDED, true).apply();
    }

    public boolean isFetchNeeded() {
        return mPref.getBoolean(KEY_FETCH_NEEDED, true);
    }

    private static <T> T value(Map<String, T> map, T defaultValue) {
        T v = ConfigHelper.getConfig(map, defaultValue);
        return v != null ? v : defaultValue;
    }

    // ---- upgrade bookkeeping ----

    public int getPreviousVersion() {
        return mPref.getInt(KEY_PREVIOUS_VERSION, 0);
    }

    public void setPreviousVersion() {
        mPref.edit().putInt(KEY_PREVIOUS_VERSION, CURRENT_VERSION).apply();
    }

    public boolean isUpgradeDotDismissed() {
        return mPref.getBoolean(KEY_UPGRADE_DOT_DISMISSED, false);
    }

    public void setUpgradeDotDismissed(boolean dismissed) {
        mPref.edit().putBoolean(KEY_UPGRADE_DOT_DISMISSED, dismissed).apply();
    }

    // ---- server settings ----

    public int getTcpConnectionErrorTrackingSampleRate() {
        return value(getSettingConfig().tcpConnectionErrorTrackingSampleRate, 0);
    }

    public boolean biEnabled() {
        return value(getSettingConfig().biEnabled2, true);
    }

    public boolean buyerRatingEnabled() {
        return value(getSettingConfig().buyerRatingEnabled, false);
    }

    public boolean getAllowGCM() {
        return value(getSettingConfig().allowGCM1, true);
    }

    /**
     * Settings by number: 0 is whether offline payment is on by default.
     */
    public boolean getConfig(int key) {
        if (key == 0) {
            return value(getSettingConfig().offlinePaymentDefaultOn, false);
        }
        return false;
    }

    public int getGooglePlacesTimeoutPeriod() {
        return value(getSettingConfig().googlePlacesTimeoutPeriod, 10000);
    }

    public int getLatestVersionPromptCheckDays() {
        return value(getSettingConfig().lastestVersionPromptCheckDays, 1);
    }

    public int getMinSupportedVersion() {
        return value(getSettingConfig().minVersion, 0);
    }

    public boolean getPrefillPrice() {
        return value(getSettingConfig().prefillPrice, false);
    }

    /** Seconds between React bundle update checks right after start. */
    public int getCheckNewRnMinInterval() {
        return 5 * 60;
    }

    /** Seconds between regular React bundle update checks. */
    public int getCheckNewRnRegularInterval() {
        return 60 * 60;
    }

    public boolean getRnHotfixSwitch() {
        return value(getSettingConfig().isBundleEnabled, true);
    }

    public boolean getRnSilentSwitch() {
        return value(getSettingConfig().isBundleEnabled, true);
    }

    public List<String> getSupportedLanguage() {
        return value(getSettingConfig().supportedLanguage, Arrays.asList("vi", "en"));
    }

    public boolean isOpenKeepAlive() {
        return value(getSettingConfig().keepAliveEnabled, false);
    }

    public boolean isRequestNotificationByHttp() {
        return value(getSettingConfig().use_http_request_notification, false);
    }

    public boolean isLaunchTaskOptEnable() {
        return value(getSettingConfig().launch_task_optimize_enable, false);
    }

    public boolean isMerchantHomePerformanceOpen() {
        return value(getSettingConfig().launch_optimize_merchant_home_open, false);
    }

    public boolean certPinningEnabled() {
        return value(getSettingConfig().certPinningEnabled, false);
    }

    public int selfKillInterval() {
        return value(getSettingConfig().selfKillInterval, 0);
    }

    public boolean permissionPopupEnabled() {
        return value(getSettingConfig().permissionPopupEnabled, false);
    }

    public boolean isAsyncInflate() {
        return value(getSettingConfig().async_inflate_enable, false);
    }

    public PageBlankMonitorConfig getPageBlankMonitorConfig() {
        return value(getSettingConfig().page_blank_monitor, new PageBlankMonitorConfig());
    }

    public Map<String, String> getChatImageDownloadFileServerConfig() {
        return value(getSettingConfig().chatImageDownloadFileServer, Collections.<String, String>emptyMap());
    }

    public Map<String, String> getChatImageUploadFileServerConfig() {
        return value(getSettingConfig().chatImageUploadFileServer, Collections.<String, String>emptyMap());
    }

    /** Percent of sessions whose RAM usage is reported; none until the server sets it. */
    public int getTrackingRAMUsageSampleRate() {
        return value(getSettingConfig().trackingRAMUsageSampleRate, 0);
    }

    /** Milliseconds between RAM usage samples. */
    public long getRamUsageMonitorInterval() {
        return value(getSettingConfig().ramUsageMonitorInterval, 60_000L);
    }

    /** Percent of sessions whose internal storage usage is reported; none until the server sets it. */
    public int getTrackingInternalStorageUsageSampleRate() {
        return value(getSettingConfig().trackingInternalStorageUsageSampleRate, 0);
    }

    public int gaLocalDispatchPeriod() {
        return value(getSettingConfig().gaLocalDispatchPeriod, 1800);
    }

    public boolean enableStackManager() {
        return value(getSettingConfig().enableStackManager, false);
    }

    public boolean showMallTabTooltip() {
        return value(getSettingConfig().showMallTab, false);
    }

    public boolean isFirebasePerfAttrEnabled() {
        return value(getSettingConfig().firebasePerfAttrEnabled, false);
    }

    public VideoConfig getVideoConfig() {
        return value(getSettingConfig().videoConfig, VideoConfig.videoConfig);
    }

    public int getLongRingtoneMinSize() {
        return value(getSettingConfig().long_ring_tone_min_size, 0);
    }

    public boolean isTssEnable() {
        return value(getSettingConfig().tssEnable, false);
    }

    public List<String> getDeepLinkUrlWhiteList() {
        return value(getSettingConfig().deep_link_url_white_list, Collections.<String>emptyList());
    }

    /** Native home page switch by app version range ("a-b", "*-b", "a-*", "v"). */
    public Map<String, Boolean> getNativeHomePageToggleConfig() {
        return value(getSettingConfig().nativeHomePageToggle, Collections.<String, Boolean>emptyMap());
    }

    /** The application's store, for code outside the Dagger graph. */
    public static SettingConfigStore getInstance() {
        return ShopeeApplication.get().getComponent().settingConfigStore();
    }
}
