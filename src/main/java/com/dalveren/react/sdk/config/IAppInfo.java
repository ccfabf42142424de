package com.dalveren.react.sdk.config;

/**
 * Facts about the app and the user that the SDK sends with update checks and tracking.
 */
public interface IAppInfo {

    String getAppVersionName();

    String getAppName();

    String getUid();

    String getDeviceId();

    String getRegion();

    String getOsVersion();
}
