/*
 * Starts file downloads through Android's DownloadManager once the "storage" permission is held.
 * download checks the permission and, if it is granted, calls startDownloading directly. Otherwise
 * it either asks for the permission through requestPermissionThenDownload, which posts the
 * download to the main looper once granted, or reports NO_PERMISSION_CODE. startDownloading works
 * out the file name and title, requires the target to resolve inside the public Downloads folder,
 * attaches the WebView cookies for the URL and enqueues the request. Every outcome is reported
 * through callbackResult, which turns the numeric code into an ApiResponse and a toast.
 */
package com.dalveren.app.provider;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.dalveren.addon.filedownloader.proto.FileDownloadRequest;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.proto.PermissionListRequest;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.app.AppStrings;
import com.dalveren.app.util.ToastHelper;
import com.dalveren.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FileDownloaderProvider implements com.dalveren.addon.filedownloader.FileDownloaderProvider {
    public PermissionManager permissionHelper;
    /**
     * Bound to the main looper, so the download started after a permission grant runs on the main
     * thread whatever thread the permission callback uses.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public FileDownloaderProvider(PermissionManager permissionManager) {
        this.permissionHelper = permissionManager;
    }

    /**
     * SUCCESS_CODE gives a success response in callbackResult, and any other value is sent as the
     * failure code.
     */
    public static int SUCCESS_CODE = 0;
    public static int ERROR_CODE = 1;
    public static int NO_PERMISSION_CODE = 2;
    public static int INVALID_ARGUMENT_CODE = 3;
    public static int ILLEGAL_STATE_CODE = 4;

    @Override
    public void download(@NonNull Activity activity, @NonNull FileDownloadRequest request, boolean allowRequestPermission, @NonNull DownloadCallback downloadCallback) {
        LogUtil.info("FileDownloaderProvider", "download");

        if (request != null) {
            LogUtil.infoFormatted("FileDownloaderProvider", "download request: %s", request.toString());
        }

        try {

            // Only the first entry of the permission result is read, so this list must keep
            // exactly one permission.
            List<String> requiredPermission = Arrays.asList("storage");

            permissionHelper.checkPermissions(activity, new PermissionListRequest(requiredPermission), (result, resultCode, buttonTapAction) -> {
                // A null or empty result counts as denied, the same as a false first entry.
                if (CollectionUtils.isNotEmpty(result) && result.get(0)) {
                    startDownloading(activity, request, downloadCallback);
                } else {
                    if (allowRequestPermission) {
                        requestPermissionThenDownload(activity, request, downloadCallback);
                    } else {
                        callbackResult(downloadCallback, NO_PERMISSION_CODE, "No Storage Permission");
                    }
                }
            });

        } catch (Throwable throwable) {
            // Failures thrown by the permission check end up here as ERROR_CODE, and a null
            // throwable message becomes an empty string in callbackResult.
            LogUtil.logException("FileDownloaderProvider", throwable);

            callbackResult(downloadCallback, ERROR_CODE, throwable.getMessage());
        }
    }

    /**
     * With a null callback nothing is reported and no toast is shown, only the log line. Every
     * non-zero code shows the failure toast except NO_PERMISSION_CODE, so a denial stays silent.
     */
    public final void callbackResult(DownloadCallback downloadCallback, int resultCode, String message) {
        LogUtil.infoFormatted("FileDownloaderProvider", "callbackResult: code %d, msg: %s", resultCode, message);

        if (downloadCallback != null) {
            if (resultCode == SUCCESS_CODE) {
                downloadCallback.onResult(ApiResponse.success());
                ToastHelper.showToastResMessage(AppStrings.download_success);
            } else {
                downloadCallback.onResult(ApiResponse.failureWithCode(resultCode, message != null ? message : ""));

                if (resultCode != NO_PERMISSION_CODE) {
                    ToastHelper.showToastRes(AppStrings.download_failed);
                }
            }
        }
    }

    public final void requestPermissionThenDownload(final Activity activity, FileDownloadRequest request, DownloadCallback downloadCallback) {
        LogUtil.info("FileDownloaderProvider", "requestPermissionThenDownload");

        List<String> requiredPermission = Arrays.asList("storage");

        permissionHelper.requestPermissions(
                activity,
                new PermissionRequest(activity.getString(AppStrings.storage_permission_rationale), null, requiredPermission),
                (permissionResult, buttonTap, permissionRequest) -> {
                    // A grant is posted to mainHandler before starting the download, while a
                    // denial is reported straight from the callback.
                    if (CollectionUtils.isNotEmpty(permissionResult) && permissionResult.get(0)) {
                        mainHandler.post(() -> {
                            downloadOnMainThread(activity, request, downloadCallback);
                        });
                    } else {
                        callbackResult(downloadCallback, NO_PERMISSION_CODE, "No Storage Permission");
                    }
                });
    }

    /**
     * Both paths are made canonical, which resolves "..", "." and symlinks before the prefix test.
     * For example, "a/b.pdf" resolves under Downloads and passes, while "../b.pdf" resolves to the
     * parent folder and fails. The trailing separator also rejects a sibling folder whose name
     * starts with the same text, and a name that resolves to Downloads itself.
     */
    private static boolean isInsideDownloads(String fileName) throws IOException {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String basePath = base.getCanonicalPath();
        String targetPath = new File(base, fileName).getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    private void downloadOnMainThread(Activity activity, FileDownloadRequest request, DownloadCallback downloadCallback) {
        startDownloading(activity, request, downloadCallback);
    }

    public final void startDownloading(Context context, FileDownloadRequest request, DownloadCallback downloadCallback) {
        LogUtil.info("FileDownloaderProvider", "startDownloading");

        try {
            Uri uri = Uri.parse(request.getUrl());

            // An explicit file name wins; otherwise the URL's last path segment is used, so a path
            // ending in /files/report.pdf gives report.pdf. The title falls back to that name.
            String fileName = (request.getFileName() != null) ? request.getFileName() : uri.getLastPathSegment();
            String title = (request.getTitle() != null) ? request.getTitle() : fileName;

            // A null name skips the check. A rejected name throws IllegalArgumentException, which
            // the first catch reports as INVALID_ARGUMENT_CODE.
            if (fileName != null && !isInsideDownloads(fileName)) {
                throw new IllegalArgumentException("Invalid file name");
            }

            // The Cookie header carries whatever the WebView CookieManager holds for the same URL.
            DownloadManager.Request downRequest = new DownloadManager.Request(uri)
                    .setTitle(title)
                    .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(request.getUrl()))
                    .setDescription(request.getDescription())
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(downRequest);

            // Success means only that the request was queued; completion is shown only through the
            // system notification set above.
            callbackResult(downloadCallback, SUCCESS_CODE, "");
        } catch (IllegalArgumentException e) {

            // The catches run from the specific exceptions to Throwable. IllegalArgumentException
            // (for example, a URI that is not http or https) and IllegalStateException (for
            // example, when the Downloads directory cannot be created) each get their own code,
            // and anything else becomes ERROR_CODE.
            LogUtil.logException("FileDownloaderProvider", e);
            callbackResult(downloadCallback, INVALID_ARGUMENT_CODE, e.getMessage());

        } catch (IllegalStateException e) {

            LogUtil.logException("FileDownloaderProvider", e);
            callbackResult(downloadCallback, ILLEGAL_STATE_CODE, e.getMessage());

        } catch (Throwable throwable) {
            LogUtil.logException("FileDownloaderProvider", throwable);
            callbackResult(downloadCallback, ERROR_CODE, throwable.getMessage());

        }
    }
}
