/*
 * Tracks, per module, an operation record holding an expired flag and a last-modify time, plus a
 * check result, along with one global last-check time. Records are restored from and saved to an
 * opt-record JSON file for the current biz id, and saving runs 20 seconds later on
 * ThreadDispatcher. recordCheckResult builds a result from the locally installed package and
 * updates that module's record. The staleness checks compare timestamps against a 10-minute
 * window.
 */
package com.dalveren.offlinepackage.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtefen.android.appkit.thread.ThreadDispatcher;
import com.ixtefen.android.appkit.thread.ThreadTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalveren.offlinepackage.bean.OWACheckResultEntity;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.bean.OfflinePackageOptRecordEntity;
import com.dalveren.offlinepackage.OfflinePackageConfig2;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.offlinepackage.utils.file.FileStore;
import com.dalveren.offlinepackage.utils.file.FileUtils;
import com.dalveren.sz.log.LogSetup;

import java.util.concurrent.ConcurrentHashMap;

public class OfflinePackageRecordCache {

    /**
     * These entries are changed in place by markModified and updateRecord, and they are saved only
     * when saveRecordsAsync runs.
     */
    private final ConcurrentHashMap<String, OfflinePackageOptRecordEntity> records;
    private final ConcurrentHashMap<String, OWACheckResultEntity> checkResults;
    /**
     * This starts at 0, so isStale reports true until updateLastCheckTime is first called.
     */
    private long lastCheckTime;

    /**
     * With a volatile field, the double-checked locking in getInstance never lets another thread
     * see a half-built instance.
     */
    private volatile static OfflinePackageRecordCache instance;

    private OfflinePackageRecordCache() {
        records = new ConcurrentHashMap<>();
        checkResults = new ConcurrentHashMap<>();
    }

    public static OfflinePackageRecordCache getInstance() {
        if (instance == null) {
            synchronized (OfflinePackageRecordCache.class) {
                if (instance == null) {
                    instance = new OfflinePackageRecordCache();
                }
            }
        }
        return instance;
    }

    // stale after 10 minutes
    public boolean isStale() {
        // For example, a check made 5 minutes ago gives 300000, which is not above 600000, so the
        // cache is not stale.
        return System.currentTimeMillis() - lastCheckTime > 600000L;
    }

    public void clearRecords() {
        records.clear();
    }

    public void clearCheckResults() {
        checkResults.clear();
    }

    public JsonObject getCheckResultsJson() {
        String json = JsonUtils.toJson(checkResults);
        // The JSON round trip turns the map into a JsonObject keyed by module name.
        return JsonUtils.fromJson(json, JsonObject.class);
    }

    private ConcurrentHashMap<String, OfflinePackageOptRecordEntity> loadRecords(@NonNull final String path) {
        // If reading or parsing throws, the empty map is returned. Otherwise the parser's result
        // is returned, which restoreRecords checks for null.
        ConcurrentHashMap<String, OfflinePackageOptRecordEntity> tmpRecords = new ConcurrentHashMap<>();
        try {
            String cacheFile = FileUtils.readFile(path);
            tmpRecords = JsonUtils.fromJson(cacheFile, new TypeToken<ConcurrentHashMap<String, OfflinePackageOptRecordEntity>>() {
            }.getType());
        } catch (Exception e) {
            LogSetup.error("getRecordInfo exception");
        }
        return tmpRecords;
    }

    private long getLastModifyTime(String moduleName) {
        OfflinePackageOptRecordEntity record = records.get(moduleName);
        // A module with no record gives 0, so isModuleStale reports true for it.
        return record != null ? record.getLastModifyTime() : 0;
    }

    public boolean isExpired(String moduleName) {
        OfflinePackageOptRecordEntity record = records.get(moduleName);
        // A module with no record counts as expired.
        return record == null || record.isExpired();
    }

    public void restoreRecords() {
        ConcurrentHashMap<String, OfflinePackageOptRecordEntity> recordSaveFile = loadRecords(PackagePaths.getOptRecordPath(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getBizId()));
        if (recordSaveFile != null) {
            // File entries overwrite in-memory records with the same module name.
            records.putAll(recordSaveFile);
        }
    }

    // stale after 10 minutes
    public boolean isModuleStale(String moduleName) {
        return System.currentTimeMillis() - getLastModifyTime(moduleName) > 600000L;
    }

    public void removeCheckResult(String moduleName) {
        // A null or empty name is ignored, since removing a null key from ConcurrentHashMap would
        // throw.
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        checkResults.remove(moduleName);
    }

    public void markModified(String moduleName) {
        // A missing record is created here. Only the timestamp is set, and the expired flag is
        // left as it was.
        OfflinePackageOptRecordEntity tmpRecord = records.get(moduleName);
        if (tmpRecord == null) {
            tmpRecord = new OfflinePackageOptRecordEntity();
            tmpRecord.setModuleName(moduleName);
            records.put(moduleName, tmpRecord);
        }
        tmpRecord.setLastModifyTime(System.currentTimeMillis());
    }

    public void updateRecord(String moduleName, boolean expired) {
        OfflinePackageOptRecordEntity tmpRecord = records.get(moduleName);
        if (tmpRecord == null) {
            tmpRecord = new OfflinePackageOptRecordEntity();
            tmpRecord.setModuleName(moduleName);
            records.put(moduleName, tmpRecord);
        }
        tmpRecord.setExpired(expired);
        tmpRecord.setLastModifyTime(System.currentTimeMillis());
    }

    public void recordCheckResult(String module, boolean shouldDownload, boolean bizExpired) {
        final OfflinePackageInfo localPackage = OfflinePackageInfoCache.getInstance().getPackageInfo(module);
        // With no local package, the result uses false and version 0 whatever bizExpired is,
        // though the record below still receives bizExpired. The arguments go in as bizExpired,
        // version, shouldDownload.
        final OWACheckResultEntity tmpCheckInfo = localPackage != null
                ? new OWACheckResultEntity(bizExpired, localPackage.getVersion(), shouldDownload)
                : new OWACheckResultEntity(false, 0, shouldDownload);
        // A newer check replaces any earlier result for the same module.
        checkResults.put(module, tmpCheckInfo);

        updateRecord(module, bizExpired);
    }

    public void saveRecordsAsync() {
        // Each call schedules its own write. Since records is serialized when the task runs,
        // changes made during the 20-second delay are included.
        ThreadDispatcher.getInstance().postDelayed(new ThreadTask() {
            @Override
            public void run() {
                String recordFile = PackagePaths.getOptRecordPath(OfflinePackageConfig2.getInstance().getContext(), OfflinePackageConfig2.getInstance().getConfig().getBizId());
                // The old file is deleted before the full map is written again.
                FileUtils.deleteFile(recordFile);

                FileStore.writeFile(recordFile, JsonUtils.toJson(records));
            }
        }, 20000);
    }

    public void updateLastCheckTime() {
        lastCheckTime = System.currentTimeMillis();
    }
}
