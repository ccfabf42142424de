/*
 * Snapshot of device, app and user fields that goes into each tracking header. TrackingInfoBuilder
 * starts from empty-string and zero defaults, and fillFromSession overwrites them from the SDK's
 * user session and application config. build then copies every builder field onto a new
 * TrackingInfo through the static setters. SszTracker.buildHeader reads the getters; appLanguage,
 * debug and extra are set but have no getter.
 */
package com.dalveren.sz.ssztracking;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;

public class TrackingInfo {
    /**
     * User id of userASession 用户UID
     */
    public long userId;
    /**
     * Represents current version of this sdk 表示当前SDK版本号
     */
    public String sdkVersion;
    /**
     * Represents current app id 当前业务线标识
     */
    public String deviceId;
    /**
     * Represents current device model 设备型号
     */
    public String deviceModel;
    /**
     * Represents current device os type 设备系统类型
     */
    public int osType;
    /**
     * Represents current device os version 设备系统版本号
     */
    public String osVersion;
    /**
     * Represents current app version 当前APP版本
     */
    public String clientVersion;
    /**
     * Represents current client ip 当前活动的ip
     */
    public String clientIp;
    /**
     * Represents main user agent used for http request 当前使用的UA
     */
    public String userAgent;
    /**
     * Represents current app language 应用语言
     */
    public String appLanguage;
    /**
     * Represents country code 国家码
     */
    public String country;
    /**
     * Switcher for debugging 是否为调试环境
     */
    public boolean debug;
    /**
     * Extra field 扩展字段
     */
    public String extra;

    /**
     * Each static setter assigns the field on the given instance and returns the value it
     * assigned, so the call can also be used as an expression.
     */
    public static long setUserId(TrackingInfo instance, long userId) {
        return instance.userId = userId;
    }

    public static String setCountry(TrackingInfo instance, String country) {
        return instance.country = country;
    }

    public static String setDeviceId(TrackingInfo instance, String deviceId) {
        return instance.deviceId = deviceId;
    }

    public static boolean setDebug(TrackingInfo instance, boolean debug) {
        return instance.debug = debug;
    }

    public static String setExtra(TrackingInfo instance, String extra) {
        return instance.extra = extra;
    }

    public static String setDeviceModel(TrackingInfo instance, String deviceModel) {
        return instance.deviceModel = deviceModel;
    }

    public static int setOsType(TrackingInfo instance, int osType) {
        return instance.osType = osType;
    }

    public static String setOsVersion(TrackingInfo instance, String osVersion) {
        return instance.osVersion = osVersion;
    }

    public static String setClientVersion(TrackingInfo instance, String clientVersion) {
        return instance.clientVersion = clientVersion;
    }

    public static String setClientIp(TrackingInfo instance, String clientIp) {
        return instance.clientIp = clientIp;
    }

    public static String setUserAgent(TrackingInfo instance, String userAgent) {
        return instance.userAgent = userAgent;
    }

    public static String setSdkVersion(TrackingInfo instance, String sdkVersion) {
        return instance.sdkVersion = sdkVersion;
    }

    public static String setAppLanguage(TrackingInfo instance, String appLanguage) {
        return instance.appLanguage = appLanguage;
    }

    /**
     * These getters are what SszTracker.buildHeader reads to fill the Header.
     */
    public String getClientIp() {
        return clientIp;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Because of these defaults, a builder that is never filled still produces a TrackingInfo with
     * empty strings and zero numbers instead of nulls. The exceptions are extra, which stays null,
     * and debug, which stays false.
     */
    public static class TrackingInfoBuilder {
        public long userId = 0;
        public String sdkVersion = "";
        public String deviceId = "";
        public String deviceModel = "";
        public int osType = 0;
        public String osVersion = "";
        public String clientVersion = "";
        public String clientIp = "";
        public String userAgent = "";
        public String appLanguage = "";
        public String country = "";
        public boolean debug;
        public String extra;

        /**
         * build TrackingInfo instance
         */
        public TrackingInfo build() {
            // Values are copied at build time, so changing the builder afterwards does not affect
            // an instance that has already been built.
            TrackingInfo instance = new TrackingInfo();
            TrackingInfo.setUserId(instance, userId);
            TrackingInfo.setDeviceId(instance, deviceId);
            TrackingInfo.setDeviceModel(instance, deviceModel);
            TrackingInfo.setOsType(instance, osType);
            TrackingInfo.setOsVersion(instance, osVersion);
            TrackingInfo.setClientVersion(instance, clientVersion);
            TrackingInfo.setClientIp(instance, clientIp);
            TrackingInfo.setUserAgent(instance, userAgent);
            TrackingInfo.setSdkVersion(instance, sdkVersion);
            TrackingInfo.setAppLanguage(instance, appLanguage);
            TrackingInfo.setCountry(instance, country);
            TrackingInfo.setDebug(instance, debug);
            TrackingInfo.setExtra(instance, extra);
            return instance;
        }

        /**
         *  fill base info from the current user session and app config
         */
        public TrackingInfoBuilder fillFromSession() {
            // Each lookup below returns the builder unchanged when its result is null, and every
            // assignment comes after the last check, so the builder is never partly filled. For
            // example, when getUserSession returns null, build still yields userId 0 and empty
            // strings everywhere.
            SdkModules module = SdkRegistry.getModules();
            if (module == null) {
                return this;
            }

            UserSessionProvider sessionProvider =
                    module.getUserInfoModule();
            if (sessionProvider == null) {
                return this;
            }

            UserSession session = sessionProvider.getUserSession();
            if (session == null) {
                return this;
            }

            ApplicationModule applicationModule = module.getApplicationModule();
            if (applicationModule == null) {
                return this;
            }

            ApplicationConfig applicationConfig = applicationModule.getConfig();
            if (applicationConfig == null) {
                return this;
            }

            // All fields are assigned together, and only after every source has been found.
            // clientIp is always set empty and debug false, whatever the config holds.
            this.userId = session.getUserId();
            this.sdkVersion = "0.0.3";
            this.deviceId = applicationConfig.getAppName();
            // Brand and model are joined with no separator between them.
            this.deviceModel = android.os.Build.BRAND + android.os.Build.MODEL;
            this.clientVersion = applicationConfig.getAppId();
            this.clientIp = "";
            this.osVersion = applicationConfig.getRegion();
            this.country = applicationConfig.getDeviceId();
            this.appLanguage = applicationConfig.getChannel();
            this.debug = false;
            this.extra = "";
            return this;
        }
    }
}
