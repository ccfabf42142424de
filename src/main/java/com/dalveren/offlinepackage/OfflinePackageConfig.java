package com.dalveren.offlinepackage;

/**
 * Settings of one offline package client: the business id and the folder the packages are kept
 * in (an empty folder means the app's files folder).
 */
public class OfflinePackageConfig {
    private final String bizId;
    private final String storagePath;

    public OfflinePackageConfig(String bizId, String storagePath) {
        this.bizId = bizId;
        this.storagePath = storagePath;
    }

    public String getBizId() {
        return bizId;
    }

    public String getStoragePath() {
        return storagePath;
    }
}
