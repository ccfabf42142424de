package com.dalveren.react.sdk.config;

/**
 * Both return thresholds are in seconds. The fallbacks are quick 3 and vague 5, so quick stays
 * below vague, and the report version is 1.
 */
public interface ITrackerConfig {

    /**
     * Quick Return (断言页面返回过快，默认值: 3s )
     */
    default float quickReturnEndSecs() {
        return TrackerConfigDefaults.quickReturnEndSecs(this);
    }

    /**
     * Vague Return (判定页面返回过快的阈值，默认值: 5s )
     */
    default float vagueReturnEndSecs() {
        return TrackerConfigDefaults.vagueReturnEndSecs(this);
    }

    /**
     * load bundle 上报的版本，默认是 1
     * @return 版本号
     */
    default int loadPageReportVersion() {
        return TrackerConfigDefaults.loadPageReportVersion(this);
    }

}
