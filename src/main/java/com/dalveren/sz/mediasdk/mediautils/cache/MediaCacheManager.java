/*
 * The media SDK's file cache layout: every cache type (103 GIF stickers, 1002 cover json, ...) is
 * a folder of its own under the app's cache directory. getCache() names files in those folders,
 * getPathManager() gives the folders themselves.
 */
package com.dalveren.sz.mediasdk.mediautils.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.mediautils.cache.callback.CacheCallback;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;

import java.io.File;

public final class MediaCacheManager {

    private static volatile MediaCacheManager instance;

    private final Cache cache = new Cache();
    private final PathManager pathManager = new PathManager();

    private MediaCacheManager() {
    }

    public static MediaCacheManager getInstance() {
        if (instance == null) {
            synchronized (MediaCacheManager.class) {
                if (instance == null) {
                    instance = new MediaCacheManager();
                }
            }
        }
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    public PathManager getPathManager() {
        return pathManager;
    }

    static File typeDir(int type) {
        File root = new File(MediaSDKSupportLibrary.get().getApplicationContext().getCacheDir(), "media_cache");
        File dir = new File(root, String.valueOf(type));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Files of one cache type, named by the last path segment of their name or url. */
    public static final class Cache {

        public String getDirPath(int type) {
            return typeDir(type).getPath();
        }

        public String getFilePath(int type, String name) {
            return new File(typeDir(type), lastSegment(name)).getPath();
        }

        /** Where the file downloaded from this url is kept (its query left out). */
        public String getLocalPath(int type, String url) {
            String path = TextUtils.isEmpty(url) ? null : Uri.parse(url).getPath();
            return getFilePath(type, path == null ? url : path);
        }

        /** The folder an entry of this cache type is kept in, e.g. an unpacked template named by its id. */
        public String getCachePath(int type, String name) {
            return new File(typeDir(type), name == null ? "" : name).getPath();
        }

        /**
         * A hit when the entry's folder holds files and the md5 recorded beside it by the download
         * ("<folder>.md5") is the one asked for (an empty md5 is not compared). Blocking: reads files.
         */
        public void checkCache(int type, String name, String md5, CacheCallback callback) {
            File dir = new File(getCachePath(type, name));
            String[] files = dir.list();
            boolean hit = files != null && files.length > 0;
            if (hit && !TextUtils.isEmpty(md5)) {
                File marker = new File(dir.getPath() + ".md5");
                String recorded = marker.isFile() ? FileUtils.readFileToString(marker.getPath()) : null;
                hit = recorded != null && md5.equalsIgnoreCase(recorded.trim());
            }
            if (hit) {
                callback.onComplete(dir.getPath());
            } else {
                callback.onMissed();
            }
        }

        private static String lastSegment(String name) {
            if (name == null) {
                return "";
            }
            return name.substring(name.lastIndexOf('/') + 1);
        }
    }

    public static final class PathManager {

        /** The folder of this cache type, ending with a separator so a file name can follow. */
        public String getCacheDir(int type) {
            return typeDir(type).getPath() + File.separator;
        }
    }
}
