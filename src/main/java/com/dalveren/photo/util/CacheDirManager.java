/*
 * The constructor runs getAvailableStorageList once to fill storageDirs, then runs
 * refreshCacheDir, which passes the roomiest stored path to setCacheDir. That order matters,
 * because the pick reads storageDirs. Candidates come from mounted volumes found by reflection on
 * the storage service, with primary external storage as a fallback. On API 19+ the removable app
 * dir with the most free bytes is added, and each candidate is kept only if it passes the
 * FileUtils write probe. Later callers go through getInstance and findCacheDir, which rechecks
 * free space for each request.
 */
package com.dalveren.photo.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalveren.photo.camera.PhotoViewManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 在可写的存储中选择剩余空间最大的目录作为缓存目录（优先使用其中的 apc 子目录）。
 * 剩余空间小于最小可用容量时, 尝试切换到其他存储目录。
 */
public class CacheDirManager {

    public static final String TAG = "c";

    /**
     * 最小可用空间大小 10M
     */
    private static final long MIN_CACHE_SIZE = 10 * 1024 * 1024;

    // 这几个是允许使用的存储路径。
    public List<String> storageDirs;
    /**
     * Volumes that failed the write probe or already held the probe name, minus any that is a
     * prefix of the best removable dir. It is cleared at the start of each scan.
     */
    public List<String> availableDirs = new ArrayList<>();
    /**
     * Null until setCacheDir runs. It ends in /apc only when that child could be created and
     * written.
     */
    public String cacheDir;

    public Context context;
    @SuppressLint("StaticFieldLeak")
    public static volatile CacheDirManager instance;

    /**
     * Keeps the application context, so the shared instance does not hold on to whatever context
     * the first caller passed. The scan must precede refreshCacheDir, which picks from
     * storageDirs.
     */
    public CacheDirManager(Context context) {
        this.context = context.getApplicationContext();
        storageDirs = getAvailableStorageList(false);
        refreshCacheDir();
    }

    public static CacheDirManager getInstance(Context context) {
        // Double-checked locking on the volatile field. The outer check skips the lock once the
        // instance is set, and the inner check stops two threads from each building one. Later
        // calls ignore their context.
        if (instance == null) {
            synchronized (CacheDirManager.class) {
                if (instance == null) {
                    instance = new CacheDirManager(context);
                }
            }
        }
        return instance;
    }

    public final void refreshCacheDir() {
        // Re-picks only when no dir is set or the current one fails the write probe. With a
        // minimum of 0, any path with more than 0 free bytes can win.
        if (TextUtils.isEmpty(cacheDir) || !FileUtils.isWritableDir(new File(cacheDir))) {
            setCacheDir(pickBestDir(storageDirs, 0L));
        }
    }

    /**
     * Returns false for a null or missing file, and also when the platform call throws, so such a
     * volume counts as not removable.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isRemovable(@Nullable File file) {
        if (file == null || !file.exists()) {
            return false;
        }

        boolean externalStorageRemovable = false;
        try {
            externalStorageRemovable = Environment.isExternalStorageRemovable(file);
        } catch (Exception e) {
            PhotoViewManager.getLogger().e(TAG, "isExternalStorageRemovable error :" + e.toString());
        }
        return externalStorageRemovable;
    }

    /**
     * Reflects getVolumeList, getVolumeState and each volume's getPath, and keeps only paths in
     * the mounted state. getPath is looked up once on the first volume's class. A reflection
     * failure is logged and returns what was collected so far, possibly nothing.
     */
    public final List<String> getAllVolumePaths() {
        List<String> volumePaths = new ArrayList<>();
        try {
            Object storageManager = context.getSystemService(Context.STORAGE_SERVICE);
            if (storageManager != null) {
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                Method getVolumeState = storageManager.getClass().getMethod("getVolumeState", String.class);
                Object[] storageVolumes = (Object[]) getVolumeList.invoke(storageManager);
                if (storageVolumes != null && storageVolumes.length > 0) {
                    Method getPath = storageVolumes[0].getClass().getMethod("getPath");
                    String path;
                    for (Object object : storageVolumes) {
                        path = (String) getPath.invoke(object);
                        if (Environment.MEDIA_MOUNTED.equals(getVolumeState.invoke(storageManager, path))) {
                            volumePaths.add(path);
                        }
                    }
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            PhotoViewManager.getLogger().e(TAG, "getAllVolumePaths error :" + e.toString());
        }
        return volumePaths;
    }

    /**
     * Free bytes are block size × available blocks, e.g. 4,096 × 2,560 = 10,485,760. An empty or
     * missing path, or a StatFs failure, gives 0, so that path ranks lowest.
     */
    public static long getAvailableBytes(String path) {
        long availableSize = 0L;
        try {
            if (!TextUtils.isEmpty(path)) {
                File dir = new File(path);
                if (dir.exists()) {
                    long size;
                    long count;
                    StatFs statFs = new StatFs(path);
                    if (Build.VERSION.SDK_INT >= 18) {
                        size = statFs.getBlockSizeLong();
                        count = statFs.getAvailableBlocksLong();
                    } else {
                        size = statFs.getBlockSize();
                        count = statFs.getAvailableBlocks();
                    }
                    availableSize = size * count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableSize;
    }

    /**
     * Returns the path with the most free bytes among those with more than minCacheSize free, or
     * null if none qualifies. Because the comparison is strict, ties keep the earlier path: free
     * sizes 5 MB, 20 MB, 20 MB with minimum 0 pick the second path.
     */
    public final String pickBestDir(List<String> apcDirs, long minCacheSize) {
        long max = -1L;
        String folder = null;
        for (String path : apcDirs) {
            long size = getAvailableBytes(path);
            if (size > max && getAvailableBytes(path) > minCacheSize) {
                max = size;
                folder = path;
            }
        }
        return folder;
    }

    /**
     * Starts from the mounted volumes, or the primary external dir if none were found, and appends
     * the best removable dir on API 19+. Each path that passes the probe is rewritten to its
     * canonical form. When showError is false, the best dir is dropped if a kept volume strictly
     * contains it.
     */
    public List<String> getAvailableStorageList(boolean showError) {
        availableDirs.clear();

        List<String> apcPath = getAllVolumePaths();
        if (apcPath.size() < 1) {
            String primaryStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (!TextUtils.isEmpty(primaryStoragePath)) {
                apcPath.add(primaryStoragePath);
            }
        }

        boolean bestSet = true;
        String externalDirsBest = "";

        String bestDirKitKat = "";
        if (Build.VERSION.SDK_INT >= 19) {
            bestDirKitKat = getBestExternalDir();
            if (!TextUtils.isEmpty(bestDirKitKat)) {
                apcPath.add(bestDirKitKat);
            }
            externalDirsBest = bestDirKitKat;
        }

        // A dot name that is unlikely to exist already. Any path that already holds it is treated
        // as unusable.
        String testFile = "." + System.currentTimeMillis();
        String path;
        for (final ListIterator i = apcPath.listIterator(); i.hasNext(); ) {
            path = (String) i.next();
            File file = new File(path, testFile);
            boolean isPhoneWriteable = FileUtils.isWritableDir(new File(path));
            if (!isPhoneWriteable || file.exists()) {
                if (externalDirsBest == null || !externalDirsBest.startsWith(path)) {
                    availableDirs.add(path);
                }
                i.remove();
                continue;
            }
            // The probe dir stays until the second loop. If the same path appears again later in
            // the list, it finds the probe and is dropped, which removes duplicates.
            file.mkdir();
            try {
                path = (new File(path)).getCanonicalPath();
                i.set(path);
            } catch (IOException e) {
                PhotoViewManager.getLogger().e(TAG, "getAvailableStorageList error", e);
            }

            // A kept volume that contains the best removable dir without being that dir marks the
            // best dir as redundant.
            if (externalDirsBest != null && externalDirsBest.startsWith(path) && !FileUtils.isSameDir(externalDirsBest, path)) {
                bestSet = false;
            }
        }

        String apcDirBest;
        for (final ListIterator i = apcPath.listIterator(); i.hasNext(); ) {
            apcDirBest = (String) i.next();
            File file = new File(apcDirBest, testFile);
            if (file.exists()) {
                // the probe is a directory created by mkdir above
                FileUtils.deleteFileOrDir(file);
            }
            // With showError true, the best dir is kept even when redundant.
            if (!showError && TextUtils.equals(bestDirKitKat, apcDirBest) && !bestSet) {
                i.remove();
            }
        }

        return apcPath;
    }

    @SuppressLint("ObsoleteSdkInt")
    public @Nullable
    String getBestExternalDir() {
        // On API 21+ returns the removable, writable dir with the most free bytes; a dir with 0
        // free bytes never wins, and the result is null if none qualifies. Entries in the array
        // may be null, which isRemovable handles.
        String path = null;

        File[] files = getExternalDirs();
        if (files != null && files.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                long available = 0L;
                for (File file : files) {
                    if (isRemovable(file)) {
                        String filePath = file.getAbsolutePath();
                        long filePathSize = getAvailableBytes(filePath);

                        if (available < filePathSize && FileUtils.isWritableDir(file)) {
                            path = filePath;
                            available = filePathSize;
                        }
                    }
                }
            } else {
                // Older releases take index 1 of the array, canonicalized when possible and
                // otherwise its raw string. The result is null when there is no second entry.
                if (files.length > 1 && null != files[1]) {
                    try {
                        path = (new File(files[1].toString())).getCanonicalPath();
                    } catch (IOException e) {
                        PhotoViewManager.getLogger().e(
                          TAG,
                                "getBestExternalDir error :" + e.getMessage()
                        );
                        path = files[1].toString();
                    }
                }
            }
        }

        return path;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final File[] getExternalDirs() {

        // Prefers external media dirs on API 21+. It falls back to external files dirs when those
        // are null, empty or the call threw. The result can still be null.
        File[] externalDirs = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                externalDirs = context.getExternalMediaDirs();
            } catch (NullPointerException | SecurityException e) {
                PhotoViewManager.getLogger().e(TAG, "getExternalDirs error :" + e.toString());
            }
            if (null != externalDirs && externalDirs.length > 0) {
                return externalDirs;
            }
        }

        try {
            externalDirs = context.getExternalFilesDirs(null);
        } catch (NullPointerException | SecurityException e) {
            PhotoViewManager.getLogger().e(TAG, "getExternalDirs error :" + e.toString());
        }
        return externalDirs;
    }

    /**
     * Rescans when the stored list is null or empty, so a device that had no usable storage at
     * construction is tried again on each call.
     */
    public List<String> getStorageDirs() {
        if (null != storageDirs && storageDirs.size() > 0) {
            return storageDirs;
        }
        storageDirs = getAvailableStorageList(false);
        return storageDirs;
    }

    public String getCacheDir() {
        return findCacheDir(0L);
    }

    /**
     * Switches dirs only when the current one has less than MIN_CACHE_SIZE + requestSize free,
     * e.g. 15,728,640 bytes for a 5 MB request. A candidate needs only more than requestSize free.
     * Existing dirs are tried first and missing ones second. If none qualifies, the current dir is
     * returned unchanged.
     */
    public String findCacheDir(long requestSize) {
        String cacheDir = this.cacheDir;
        if (getAvailableBytes(this.cacheDir) < MIN_CACHE_SIZE + requestSize) {
            List<String> invalidDirs = new ArrayList<>();
            List<String> allDirs = new ArrayList<>();
            for (String path : getStorageDirs()) {
                // Excludes the current dir both as a bare path and with the /apc suffix that
                // setCacheDir adds. When no dir is set, every stored path is a candidate.
                if (TextUtils.isEmpty(this.cacheDir) || (!this.cacheDir.equals(path) && !this.cacheDir.equals(path + "/apc"))) {
                    if (new File(path).exists()) {
                        allDirs.add(path);
                    } else {
                        invalidDirs.add(path);
                    }
                }
            }

            String validPath = pickBestDir(allDirs, requestSize);
            if (TextUtils.isEmpty(validPath)) {
                String invalidPath = pickBestDir(invalidDirs, requestSize);
                if (TextUtils.isEmpty(invalidPath)) {
                    return cacheDir;
                }
                setCacheDir(invalidPath);
            } else {
                setCacheDir(validPath);
            }
        }
        return this.cacheDir;
    }

    /**
     * Falls back to the given dir when the apc child is a non-directory, cannot be created or
     * fails the write probe.
     */
    public final void setCacheDir(String cacheDir) {
        String cachePath = cacheDir + "/apc";
        if (FileUtils.createOrExistsDir(cachePath) && FileUtils.isWritableDir(new File(cachePath))) {
            this.cacheDir = cachePath;
        } else {
            this.cacheDir = cacheDir;
        }
    }
}
