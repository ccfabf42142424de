/*
 * Read-only view of tracking settings: app, environment, channel, user and region strings, feature
 * switches, a session timeout and integer lookups by key, plus withOverride, which takes a key and
 * an int and returns a TrackConfig.
 */
package com.dalveren.sz.track.base.config;

public interface TrackConfig {

    String getAppId();

    String getEnvironment();

    String getChannel();

    String getUserId();

    String getRegion();


    boolean isEnabledFlag();

    boolean isReportEnabled();

    boolean isPerfEnabled();

    boolean isAutoTrack();

    boolean isOfflineEnabled();

    long getSessionTimeout();

    int getMaxRetry(int def);

    int getIntFlag(String key);

    TrackConfig withOverride(String key, int value);

    /**
     * 通用SDK配置
     */
    int getIntConfig(String key);
}
