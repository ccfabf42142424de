/*
 * Downloads a hot-update package for one business, checks and unpacks it, and reports the result
 * to a listener on the UI thread. downloadAndProcess saves the file into the storage folder for
 * the business name and version, and its success callback hands processFile to a heavy background
 * thread. processFile verifies the archive MD5, then either unzips a full bundle.zip or unzips
 * patch.fpatch and applies it through PatchHelper against the folder of the installed version.
 * Every failure goes through onProcessFailed, which retries with a full package unless the
 * business was requested by a specific version. Success is reported only after the target folder
 * holds a non-empty bundle file and manifest.json.
 */
package com.dalveren.react.sdk.packagemanager.update.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.net.download.DownloadManager;
import com.dalveren.react.sdk.net.download.DownloadRequest;
import com.dalveren.react.sdk.net.download.SimpleDownloadListener;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.BundleSuffixUtil;
import com.dalveren.react.sdk.packagemanager.update.PmInstaller;
import com.dalveren.react.sdk.packagemanager.update.StorageUtil;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData.Business;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.TrackEventData;
import com.dalveren.react.sdk.tracker.TrackEventEnum;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.TimestampUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DownloadHelper {

    private static final String TAG = "DownloadHelper";

    /**
     * Posts onFail to the UI thread so callers never get the failure on the download or worker
     * thread. A null listener makes this a no-op.
     */
    public static void callbackError(String message, IDownloadAndProcessListener listener) {
        if (listener != null) {
            TaskManager.postOnUIThread(() -> listener.onFail(message));
        }
    }

    /**
     * The folder check runs only when a listener exists. If the check fails, the listener gets
     * onFail("not really success") instead of onSuccess, so a success callback always means the
     * package files are on disk.
     */
    public static void callbackSuccess(Business business, IDownloadAndProcessListener listener) {
        if (listener != null) {
            if (!checkReallySuccess(business)) {
                ReactLog.e(TAG, "callbackSuccess failed: not really success");
                callbackError("not really success", listener);
                return;
            }

            TaskManager.postOnUIThread(() -> listener.onSuccess(business));
        }
    }

    /**
     * Accepts the package folder for name/version only if it is a directory with at least two
     * entries and contains both <name><bundle suffix> and manifest.json as non-empty regular
     * files. Any other layout returns false.
     */
    @WorkerThread
    private static boolean checkReallySuccess(@NonNull Business business) {
        boolean res = false;
        String businessName = business.getName();
        String packageDirPath = StorageUtil.getStoragePath(
                businessName, business.getVersion());
        File packageDir = new File(packageDirPath);
        if (!packageDir.isDirectory()) {
            ReactLog.e(TAG, "checkReallySuccess business (%s) failed: package dir (%s) invalid!",
                    businessName, packageDir);
            return res;
        }

        File[] packageDirFiles = packageDir.listFiles();
        ReactLog.i(TAG, "checkReallySuccess files: " + Arrays.toString(packageDirFiles));
        // A listFiles result of null (I/O error or not a directory) or fewer than two entries
        // fails here before the named files are checked.
        if (packageDirFiles != null && packageDirFiles.length >= 2) {
            File bundleFile = new File(packageDir, business.getName() + BundleSuffixUtil.getBundleSuffix());
            File manifest = new File(packageDir, "manifest.json");
            if (bundleFile.isFile() && bundleFile.length() > 0 && manifest.isFile() && manifest.length() > 0) {
                res = true;
            }
        } else {
            ReactLog.e(TAG, "checkReallySuccess business (%s) failed: package files not found (size:%d)!",
                    businessName, packageDirFiles == null ? 0 : packageDirFiles.length);
        }
        return res;
    }

    /**
     * The request is built from the same name/version storage path that processFile and
     * checkReallySuccess later read. The file name is patch.fpatch for a diff and bundle.zip
     * otherwise.
     */
    public static void downloadAndProcess(
            @NonNull Business business,
            IDownloadAndProcessListener downloadAndCheckListener) {
        String businessName = business.getName();
        DownloadRequest request = getDownloadRequest(business);
        ReactLog.i(TAG, "downloadAndProcess business:%s %s", businessName, business);
        DownloadManager.get().download(request, new SimpleDownloadListener() {
            // Both fields are set once, when the listener is created. The single eventData
            // instance therefore spans the whole download, from onStart to onSuccess or onFail,
            // and getDuration in the logs is measured on it.
            public final TrackEventEnum.HotReload hotReload =
                    business.isDiff() ?
                            TrackEventEnum.HotReload.DOWNLOAD_RESOURCE_PATCH
                            : TrackEventEnum.HotReload.DOWNLOAD_RESOURCE;
            public final TrackEventData eventData =
                    EventTrackProxy.get().with(hotReload).bundle(business);

            @Override
            public void onStart(String downloadId) {
                super.onStart(downloadId);
                eventData.eventStart();
                business.eventData().recordDownloadStart();
            }

            @Override
            public void onSuccess(String downloadId, String file) {
                business.eventData().recordDownloadEnd();
                business.eventData().recordBundleSize(file);

                eventData.eventError(TrackEventEnum.ErrorCode.SUCCESS).bundleSizeByPath(file)
                        .eventEnd().report();
                ReactLog.i(TAG,
                        "downloadAndProcess onSuccess, business:%s %s, file:%s, downloadSpendTime:%d",
                        businessName, business, file, eventData.getDuration());

                // Unpacking and patching are moved off the download callback thread. Any Throwable
                // from processFile becomes a "process error" failure, so the listener is still
                // answered.
                TaskManager.postOnHeavyThread(() -> {
                    try {
                        processFile(business, request, downloadAndCheckListener);
                    } catch (Throwable e) {
                        ReactLog.e(TAG, "processFile: ", e);
                        callbackError("process error", downloadAndCheckListener);
                    }
                });
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);

                // A failed download also goes through the retry rule. A non-specific business
                // therefore falls back to a full-package request instead of failing at once.
                onProcessFailed(business, downloadAndCheckListener, message);

                eventData.eventError(TrackEventEnum.ErrorCode.FAIL).eventEnd().report();
                ReactLog.i(TAG, "downloadAndProcess onFail, business:%s %s, downloadSpendTime:%d, message:%s",
                        businessName, business, eventData.getDuration(), message);
            }
        });
    }

    /**
     * Returns null only for a null business. For example, a diff business saves to <storage
     * path>/patch.fpatch.
     */
    private static DownloadRequest getDownloadRequest(Business business) {
        DownloadRequest request = null;
        if (business != null) {
            String path = StorageUtil.getStoragePath(business.getName(), business.getVersion());
            String fileName = business.isDiff() ? "patch.fpatch" : "bundle.zip";
            request = new DownloadRequest(business.getDownloadUrl(), path, fileName);
        }
        return request;
    }

    /**
     * Finds the storage folder of the currently installed version by taking the first AppRecord
     * whose name equals the business name. Returns null for an empty name or when nothing is
     * installed under that name.
     */
    private static String getOldStoragePath(String name) {
        if (!TextUtils.isEmpty(name)) {
            List<AppRecord> appRecords = PmInstaller.INSTANCE.getAppRecords();
            for (AppRecord appRecord : appRecords) {
                String businessKey = appRecord.getName();
                if (name.equals(businessKey)) {
                    return StorageUtil.getStoragePath(appRecord.getName(), appRecord.getVersion());
                }
            }
        }
        return null;
    }

    /**
     * A non-specific update retries through PmInstaller with the same listener, so the listener
     * gets its final callback from the retry instead of this message.
     */
    private static void onProcessFailed(@NonNull Business business, @Nullable IDownloadAndProcessListener listener, String message) {
        if (!business.isGetFromSpecial()) { //如果不是指定版本进行更新 则进行全包重试逻辑
            ReactLog.i(TAG, "processFailed: retry, business = " + business);
            retryFullBundle(business, listener);
        } else {
            callbackError(message, listener);
        }
    }

    /**
     * A diff hands off entirely to processDiffBundle. A full bundle is unzipped in place, and the
     * archive is deleted whether or not unzipping worked.
     */
    private static void onProcessFileWhenMD5Success(
            @NonNull Business business,
            @Nullable IDownloadAndProcessListener listener,
            @NonNull String filePath) {
        ReactLog.i(TAG, "onProcessFileWhenMD5Success: businessPath=" + filePath);
        business.eventData().recordDecompressStart();
        if (business.isDiff()) {
            processDiffBundle(business, listener, filePath);
        } else {
            ReactLog.i(TAG, "onProcessFileWhenMD5Success: all");
            boolean zipResult = unzipBusiness(filePath, business);
            if (zipResult) {
                business.eventData().recordDecompressEnd();
            }
            boolean deleteResult = FileUtils.delete(filePath);
            ReactLog.i(TAG, "onProcessFileWhenMD5Success zipResult:%b, deleteResult:%b", zipResult, deleteResult);
            if (zipResult) {
                callbackSuccess(business, listener);
            } else {
                ReactLog.e(TAG, "unzip error");
                onProcessFailed(business, listener, "unzip error");
            }
        }
    }

    /**
     * The patch archive is unzipped into the new version folder, so the same path is passed to
     * patchSafely as both the patch bundle path and the new folder. The old folder is the
     * installed version found by getOldStoragePath.
     */
    @WorkerThread
    private static void processDiffBundle(
            @NonNull Business business,
            @Nullable IDownloadAndProcessListener listener,
            @NonNull String filePath) {
        ReactLog.i(TAG, "processDiffBundle: diff");
        String newFolderPath = StorageUtil.getStoragePath(business.getName(), business.getVersion());
        String oldFolderPath = getOldStoragePath(business.getName());
        ReactLog.i(TAG, "processDiffBundle: newFolderPath=%s, oldFolderPath=%s",
                newFolderPath, oldFolderPath);

        // Without an installed version there is nothing to patch against, so the update goes
        // straight to the failure and retry path.
        if (TextUtils.isEmpty(oldFolderPath)) {
            onProcessFailed(business, listener, "oldFolderPath empty");
            ReactLog.e(TAG, "processDiffBundle: oldFolderPath is empty");
            return;
        }

        boolean patchSuccess = false;
        boolean zipResult = unzipBusiness(filePath, business);
        if (zipResult) {
            business.eventData().recordPatchStart();
            patchSuccess = PatchHelper.patchSafely(newFolderPath, oldFolderPath, newFolderPath, business);
            if (patchSuccess) {
                business.eventData().recordPatchEnd();
            }
            ReactLog.i(TAG, "processDiffBundle: patchSuccess = " + patchSuccess);
        }
        if (!patchSuccess) {
            ReactLog.e(TAG, "patch error");
            // On failure the whole new folder is deleted, so a half-patched tree is never left for
            // a later check. On success the patch leftovers (patches, config.json, patch.fpatch)
            // are removed only after the listener has been answered.
            FileUtils.deleteDir(newFolderPath);
            onProcessFailed(business, listener, "patch error");
        } else {
            callbackSuccess(business, listener);
            PatchHelper.clearTempDataAfterPatch(newFolderPath);
        }
    }

    /**
     * Runs on the heavy thread. The MD5-end timestamp is recorded only when the check passes.
     */
    private static void processFile( @NonNull Business business, @NonNull DownloadRequest request,
                                     @Nullable IDownloadAndProcessListener listener) {
        long lStartTime = TimestampUtil.monotonicMillis();
        // Rebuilds the saved file location from the request, giving the same path the downloader
        // wrote to.
        String filePath = request.getSavePath() + File.separator + request.getFileName();
        boolean checkResult;

        business.eventData().recordCheckSourceMD5Start();
        checkResult = verifyBusinessMD5(filePath, business);
        if(checkResult) {
            business.eventData().recordCheckSourceMD5End();
        }
        if (!checkResult) {
            ReactLog.e(TAG, "md5 error");
            onProcessFailed(business, listener, "md5 error");
        } else {
            onProcessFileWhenMD5Success(business, listener, filePath);
        }

        ReactLog.i(TAG,"processFile business:%s %s, diff=%b, path=%s",
                business.getName(), business, business.isDiff(), filePath);
        ReactLog.i(TAG, "processFile finish: " + business.getName() + " spendTime = " + (TimestampUtil.monotonicMillis() - lStartTime));
    }

    /**
     * Asks PmInstaller for the same name and version again. Whatever that request triggers is what
     * reaches the listener.
     */
    private static void retryFullBundle(@NonNull Business business, @Nullable IDownloadAndProcessListener listener) {
        PmInstaller.INSTANCE.getSpecifiedBusiness(business.getName(), business.getVersion(), listener);
    }

    private static boolean unzipBusiness(@NonNull String filePath, @NonNull Business business) {
        long start = TimestampUtil.monotonicMillis();
        boolean zipResult = FileUtils.unZip(filePath);
        EventTrackProxy.get()
                .with(business.isDiff() ? TrackEventEnum.HotReload.DECOMPRESSION_PATCH : TrackEventEnum.HotReload.DECOMPRESSION_ZIP)
                .bundle(business)
                .bundleSizeByPath(filePath)
                .eventError(zipResult)
                .eventEndWith(start)
                .report();
        if (zipResult) {
            business.eventData().recordDecompressEnd();
        }
        return zipResult;
    }

    /**
     * A negative check-MD5 config skips the check and returns true. Any other value, zero
     * included, compares the file digest with business.getMd5() ignoring case, and a null expected
     * MD5 fails. Each check is reported as a tracking event with its duration.
     */
    private static boolean verifyBusinessMD5(@NonNull String businessPath,
            @NonNull Business business) {
        boolean result = true;
        int config = ReactSDK.INSTANCE.getHotUpdateConfig().getCheckMD5Config();
        if (config < 0) {
            return result;
        }

        long start = TimestampUtil.monotonicMillis();
        String md5 = FileUtils.getFileMD5ToString(businessPath);
        result = business.getMd5() != null && business.getMd5().equalsIgnoreCase(md5);
        EventTrackProxy.get()
                .with(business.isDiff() ? TrackEventEnum.HotReload.VERIFY_FILE_MD5_PATCH : TrackEventEnum.HotReload.VERIFY_FILE_MD5)
                .bundle(business)
                .bundleSizeByPath(businessPath)
                .eventError(result)
                .eventEndWith(start)
                .report();
        return result;
    }

    /**
     * Both methods are called on the UI thread through callbackSuccess and callbackError.
     */
    public interface IDownloadAndProcessListener {
        void onSuccess(@NonNull Business business);

        void onFail(String message);
    }
}
