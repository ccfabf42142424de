package com.dalveren.szconfigurationcenter;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

/**
 * Stand-in for the media SDK's remote configuration center. No remote configuration reaches this
 * build, so it answers from the SDK's defaults and from what the device reports: the hard codec is
 * off for a scene when the device has no hardware H.264 encoder, and a failed video is uploaded
 * for diagnosis only on Wi-Fi and when it is no larger than the upload limit.
 */
public final class ConfigurationCenter {

    private static final String AVC = "video/avc";

    private static volatile ConfigurationCenter instance;

    private final int maxRetryCount = 3;
    private final int maxUploadSize = 50 * 1024 * 1024;
    private Boolean hardwareAvcEncoder;

    private ConfigurationCenter() {
    }

    public static ConfigurationCenter getInstance() {
        if (instance == null) {
            synchronized (ConfigurationCenter.class) {
                if (instance == null) {
                    instance = new ConfigurationCenter();
                }
            }
        }
        return instance;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    /** A failed job (non-zero result code) of at most maxUploadSize bytes, on Wi-Fi. */
    public boolean isVideoUploadNeeded(int resultCode, int fileSize, boolean isWifi) {
        return resultCode != 0 && isWifi && fileSize > 0 && fileSize <= maxUploadSize;
    }

    public boolean isHardCodecDisabled(SceneType sceneType) {
        synchronized (this) {
            if (hardwareAvcEncoder == null) {
                hardwareAvcEncoder = findHardwareAvcEncoder();
            }
        }
        return !hardwareAvcEncoder;
    }

    private static boolean findHardwareAvcEncoder() {
        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo info : infos) {
            if (!info.isEncoder()) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !info.isHardwareAccelerated()) {
                continue;
            }
            String name = info.getName();
            if (name.startsWith("OMX.google.") || name.startsWith("c2.android.")) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (AVC.equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
