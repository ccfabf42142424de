package com.dalveren.offlinepackage;

import android.content.Context;

/**
 * Holds the application context and the configuration the offline package code reads; set once
 * by init before packages are restored or updated.
 */
public final class OfflinePackageConfig2 {

    private static final OfflinePackageConfig2 INSTANCE = new OfflinePackageConfig2();

    private volatile Context context;
    private volatile OfflinePackageConfig config;

    private OfflinePackageConfig2() {}

    public static OfflinePackageConfig2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context, OfflinePackageConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public OfflinePackageConfig getConfig() {
        return config;
    }
}
