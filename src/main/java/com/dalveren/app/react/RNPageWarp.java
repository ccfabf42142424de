/*
 * Holds a page name together with the name and version of the app that owns it, copied from an
 * AppRecord at construction.
 */
package com.dalveren.app.react;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;

public class RNPageWarp {
    private static final String TAG = "RNPageWarp";
    private String appName;
    private String appVersion;
    private String pageName;

    /**
     * appRecord must be non-null; the version is stored as text through String.valueOf.
     */
    public RNPageWarp(String pageName, AppRecord appRecord) {
        this.pageName = pageName;
        this.appName = appRecord.getName();
        this.appVersion = String.valueOf(appRecord.getVersion());
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getPageName() {
        return this.pageName;
    }
}
