package com.dalveren.app.manager;

import android.content.Context;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.ServerConfig;

import java.io.File;

/**
 * The app's file locations and its upload addresses. Files live under the app's external files
 * folder, or under its internal files folder once setPathOption(true) is set (no shared-storage
 * permission) or when no external folder is mounted.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private volatile boolean internalPath;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public static AppManager get() {
        return INSTANCE;
    }

    public static AppManager instance() {
        return INSTANCE;
    }

    /** true: keep every file in the app's internal storage. */
    public void setPathOption(boolean internal) {
        internalPath = internal;
    }

    private File root() {
        Context context = ShopeeApplication.getApplication();
        File base = null;
        if (!internalPath) {
            base = context.getExternalFilesDir(null);
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        return base;
    }

    private String dir(String name) {
        File dir = new File(root(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getPath(String fileName) {
        return dir("files") + File.separator + fileName;
    }

    public String getFilePath(String fileName) {
        return getPath(fileName);
    }

    public String getCachePath(String fileName) {
        return dir("cache") + File.separator + fileName;
    }

    public String getImageCachePath(String fileName) {
        return dir("image_cache") + File.separator + fileName;
    }

    /** Ends with the separator. */
    public String getImageDirPath() {
        return dir("images") + File.separator;
    }

    public String getImagePath(String imageId, int serverId) {
        String name = serverId > 0 ? imageId + "_" + serverId : imageId;
        return getImageDirPath() + name;
    }

    public String getVideoPath(String videoId) {
        return dir("videos") + File.separator + videoId;
    }

    public String getSignatureFolderPath() {
        return dir("signature");
    }

    public File getLongRingtoneDir() {
        return new File(dir("long_ringtone"));
    }

    public File getNotificationSoundDir() {
        return new File(dir("notification_sound"));
    }

    public String downloadPath() {
        return dir("download");
    }

    /** Address of the file server's upload of one file, tagged with the request id. */
    public String getUploadUrl(String filePath, int requestId) {
        return ServerConfig.BASE_URL + "file/upload?name=" + new File(filePath).getName()
                + "&request_id=" + requestId;
    }

    public String getMediaUploadUrl(String filePath) {
        return ServerConfig.BASE_URL + "file/upload_media?name=" + new File(filePath).getName();
    }
}
