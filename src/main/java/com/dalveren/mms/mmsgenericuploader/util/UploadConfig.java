package com.dalveren.mms.mmsgenericuploader.util;

import com.dalveren.mms.mmsgenericuploader.model.cloudconfig.CloudConfig;

/**
 * Upload failure thresholds used by UploadRecords. They come from the remote upload config
 * (CloudConfig.UploadConfig) once it is applied; a value the server did not send (-1) keeps its
 * default.
 */
public final class UploadConfig {
    private static volatile int recordExpireTime = 5 * 60 * 1000;
    private static volatile int tolerableConnectFailCount = 3;
    private static volatile int tolerableUploadFailCount = 3;

    private UploadConfig() {
    }

    public static void update(CloudConfig.UploadConfig config) {
        if (config == null) {
            return;
        }
        if (config.uploadRecordExpiredDuration >= 0) {
            recordExpireTime = config.uploadRecordExpiredDuration;
        }
        if (config.tolerableContinuousConnectFailCount >= 0) {
            tolerableConnectFailCount = config.tolerableContinuousConnectFailCount;
        }
        if (config.tolerableContinuousUploadFailCount >= 0) {
            tolerableUploadFailCount = config.tolerableContinuousUploadFailCount;
        }
    }

    /** How long an upload result counts, in milliseconds. */
    public static int getRecordExpireTime() {
        return recordExpireTime;
    }

    public static int getTolerableConnectFailCount() {
        return tolerableConnectFailCount;
    }

    public static int getTolerableUploadFailCount() {
        return tolerableUploadFailCount;
    }
}
