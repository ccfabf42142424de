/*
 * Java front for the mmcxlog native library's configuration and URL functions. A lazily created
 * singleton is used for the instance calls, while setConfigContent is static and needs no
 * instance. The static block tries to load the library once and records the result in isSoloaded,
 * but only setConfigContent checks that flag. The other wrappers call native code directly and
 * catch every Throwable, so a missing library or native failure becomes a log line and an
 * empty-string result. The three config data objects are created with the manager and handed out
 * as the same instances every time.
 */
package com.dalveren.sz.livelogreport.config;

import android.util.Log;

import com.dalveren.sz.livelogreport.config.model.CorePlayerConfigData;
import com.dalveren.sz.livelogreport.config.model.LiveLogConfigData;
import com.dalveren.sz.livelogreport.config.model.RtcConfigData;

/**
 * 底层 mmc 配置及 url 获取的封装
 */
public class ConfigManager {
    private final String TAG = "ConfigManager";
    private RtcConfigData rtcConfigData = new RtcConfigData();
    private CorePlayerConfigData corePlayerConfigData = new CorePlayerConfigData();
    private LiveLogConfigData liveLogConfigData = new LiveLogConfigData();
    /**
     * Volatile so that a thread reading a non-null sInstance in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile ConfigManager sInstance = null;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized(ConfigManager.class) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two instances.
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    private static boolean isSoloaded = false;
    static {
        // Throwable is caught because a missing library raises UnsatisfiedLinkError, an Error; on
        // failure isSoloaded stays false.
        try {
            System.loadLibrary("mmcxlog");
            isSoloaded = true;
        } catch (Throwable e) {
        }
    }

    /**
     * When the library did not load, the content is dropped silently rather than raising
     * UnsatisfiedLinkError.
     */
    public static void setConfigContent(String content){
        if (isSoloaded) {
            setConfigBody(content);
        }
    }


    /**
     * Returns "" when the native call throws, so callers cannot tell a failure from an empty URL.
     */
    public String fetchMMSDataUrl(String dataId, int dataType){
        String url = "";
        try {
            url = fetchUrl(dataId, dataType);
            Log.d(TAG, "fetchMMSDataUrl new: url = " + url);
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }

        return url;
    }

    public String fetchMMSDataUrl(String dataId, String version, String cdn, int width, int quality, int scallingType){
        String url = "";
        try {
            // Arguments map by position, so version goes to the native cacheInfoParam slot and cdn
            // to the token slot.
            url = fetchUrlV2(dataId, version, cdn, width, quality, scallingType);
            Log.d(TAG, "fetchMMSDataUrl new: url = " + url + "\r\ncacheInfoParam = " + version);
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }

        return url;
    }

    /**
     * Failures here are logged at debug level, not error, and yield "".
     */
    public String getConfigData(){
        String configContent = "";
        try {
            configContent = getConfigBody();
        } catch (Throwable e) {
            Log.d(TAG, e.getMessage());
        }

        return configContent;
    }

    /**
     * Returns the shared instance rather than a copy, so changes a caller makes are visible to
     * every other caller.
     */
    public CorePlayerConfigData getCorePlayerConfigData() {
        return corePlayerConfigData;
    }

    public LiveLogConfigData getLiveLogConfigData() {
        return liveLogConfigData;
    }

    public String getMd5ConfigStr(){
        String configContent = "";
        try {
            configContent = getMd5String();
        } catch (Throwable e) {
            Log.d(TAG, e.getMessage());
        }

        return configContent;
    }

    public RtcConfigData getRtcConfigData() {
        return rtcConfigData;
    }

    public void onNetworkChanged(){
        try {
            onNetChanged();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Unlike the other wrappers this has no try block, so any Throwable from updateNetSpeed
     * reaches the caller.
     */
    public void updateNetworkSpeed(int speed){
        updateNetSpeed(speed);
    }

    public void startDownload(String key){

    }

    public void pauseDownload(String key){

    }

    public void addDownloadSize(String key){

    }

    /**
     * 本地方法，获取 url
     * @param dataId
     * @param dataType
     * @return url
     */
    private native String fetchUrl(String dataId, int dataType);

    /**
     * 本地方法，设置底层 mmc 配置
     */
    private native static void setConfigBody(String configContent);

    private native String getConfigBody();

    private native String getMd5String();

    private native void onNetChanged();

    private  native void updateNetSpeed(int speed);

    /**
     * 本地方法，用于 mmc 获取 url
     *
     * @param videoId    资源的ID
     * @param cacheInfoParam mmc配置的cache信息
     * @param token
     * @param width      宽度
     * @param quality    质量
     * @param scallingType 缩放类型
     * @return url
     */
    private native String fetchUrlV2(String videoId, String cacheInfoParam, String token, int width, int quality, int scallingType);
}
