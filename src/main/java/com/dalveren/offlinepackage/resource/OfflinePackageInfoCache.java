/*
 * Keeps an in-memory map from module name to OfflinePackageInfo, mirrored to a JSON record file
 * for the current biz id. restorePackageInfos merges the file into the map at startup.
 * savePackageInfo updates one entry, rewrites the whole file and refreshes that module's expired
 * flag in OfflinePackageRecordCache. It also removes the previous version's directory when the
 * version changed. deletePackages wipes a directory and clears the map only if the deletion
 * succeeded.
 */
package com.dalveren.offlinepackage.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.OfflinePackageConfig2;
import com.dalveren.offlinepackage.OfflinePackageConfig;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.offlinepackage.utils.LogUtils;
import com.dalveren.offlinepackage.utils.file.FileStore;
import com.dalveren.offlinepackage.utils.file.FileUtils;

import java.util.concurrent.ConcurrentHashMap;

public class OfflinePackageInfoCache {

    private final static class Holder {
        private final static OfflinePackageInfoCache INSTANCE = new OfflinePackageInfoCache();
    }

    public static OfflinePackageInfoCache getInstance() {
        return OfflinePackageInfoCache.Holder.INSTANCE;
    }

    /**
     * getPackageInfos returns this live map itself, so callers see later changes to it and can
     * make their own.
     */
    final ConcurrentHashMap<String, OfflinePackageInfo> packageInfos;

    private OfflinePackageInfoCache() {
        packageInfos = new ConcurrentHashMap<>();
    }

    public boolean deletePackages(String path) {
        boolean isDeleteSuccess = FileUtils.deleteDirectory(path);
        if (isDeleteSuccess) {
            // If the deletion fails, the map keeps its entries, so lookups still report the
            // packages.
            packageInfos.clear();
        }
        return isDeleteSuccess;
    }

    public boolean hasPackage(String moduleName) {
        OfflinePackageInfo packageInfo = getPackageInfo(moduleName);
        return packageInfo != null;
    }

    public OfflinePackageInfo getPackageInfo(String moduleName) {
        // A null or empty name returns null, because ConcurrentHashMap.get(null) would throw
        // NullPointerException.
        if (!TextUtils.isEmpty(moduleName)) {
            return packageInfos.get(moduleName);
        }

        return null;
    }

    public ConcurrentHashMap<String, OfflinePackageInfo> loadPackageInfos(@NonNull final String path) {
        // If reading or parsing throws, this empty map is returned. Otherwise the parser's own
        // result is returned, which restorePackageInfos still checks for null.
        ConcurrentHashMap<String, OfflinePackageInfo> tmpPackageInfos = new ConcurrentHashMap<>();
        try {
            String cacheFile = FileUtils.readFile(path);
            tmpPackageInfos = JsonUtils.fromJson(cacheFile, new TypeToken<ConcurrentHashMap<String, OfflinePackageInfo>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.error("getRecordInfos exception");
        }
        return tmpPackageInfos;
    }

    public ConcurrentHashMap<String, OfflinePackageInfo> getPackageInfos() {
        return packageInfos;
    }

    public void restorePackageInfos(@NonNull OfflinePackageConfig config) {
        // The path combines OfflinePackageConfig2's context with the given config's biz id. putAll
        // merges the file into the map and keeps in-memory entries that the file lacks.
        ConcurrentHashMap<String, OfflinePackageInfo> recordFile = loadPackageInfos(PackagePaths.getRecordPath(OfflinePackageConfig2.getInstance().getContext(), config.getBizId()));
        if (recordFile != null) {
            packageInfos.putAll(recordFile);
        }
    }

    public void removePackageInfo(String moduleName) {
        packageInfos.remove(moduleName);
    }

    public void savePackageInfo(OfflinePackageInfo packageInfo) {
        if (packageInfo == null) {
            return;
        }
        String recordFile = PackagePaths.getRecordPath(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getBizId());
        // put returns the entry this one replaces for the same module, and the version check below
        // uses it.
        OfflinePackageInfo oldInfo = packageInfos.put(packageInfo.getModuleName(), packageInfo);

        // The whole map is written, not only the changed entry, so the file matches memory after
        // each save.
        FileUtils.deleteFile(recordFile);
        FileStore.writeFile(recordFile, JsonUtils.toJson(packageInfos));

        OfflinePackageRecordCache.getInstance().updateRecord(packageInfo.getModuleName(), packageInfo.isExpired());

        // For example, an old version 3 replaced by version 4 removes the version-3 directory,
        // while a save at the same version keeps it.
        if (oldInfo != null && oldInfo.getVersion() != packageInfo.getVersion()) {
            FileUtils.removeDirectory(PackagePaths.getVersionDir(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getBizId(), oldInfo));
        }
    }

}
