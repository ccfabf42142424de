/*
 * Installs and inspects a rollback patch: a bundled asset apk is copied into the cache directory
 * and handed to the host as a patch to apply. Whether it is already in effect is judged from the
 * stored patch info, whose old version must equal the host's current app version. The copy and its
 * success flag share one preferences file, with the flag cleared before each copy and set after
 * it.
 */
package com.dalveren.zilean;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.zilean.loader.ZileanRuntimeException;
import com.dalveren.zilean.loader.shareutil.SharePatchInfo;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RollbackHelper {

    /**
     * 如果补丁已安装，可从补丁版本号获取
     * <p>
     * 否则从回退apk中读取NEW_ZILEAN_ID，如果获取不到，请检查是否集成了回退补丁
     */
    public static String getInternalPatchVersion(ZileanHost host) {
        // Stored patch info means a patch was applied, so its new version is returned without
        // touching the asset.
        SharePatchInfo sharePatchInfo = SharePatchInfo.readSharePatchInfo(host.getApp());
        if (sharePatchInfo != null) {
            return sharePatchInfo.newVersion;
        }
        try {
            // 如果补丁未加载，尝试获取内部补丁信息
            File apkFile = new File(getRollbackApkPath(host.getApp()));
            ensureRollbackApk(host.getApp(), host, null, apkFile);
            return readNewZileanId(apkFile);
        } catch (Exception e) {
            ZileanLog.e("RollBackHelper", e);
        }
        return "";
    }

    public static boolean isRollbackInstalled(ZileanHost host) {
        return isOldVersionMatch(SharePatchInfo.readSharePatchInfo(host.getApp()), host);
    }

    public static void rollback(ZileanHost host) {
        Application application = host.getApp();
        SharePatchInfo info = SharePatchInfo.readSharePatchInfo(application);
        // A missing info or an empty old version never matches, so rollback goes ahead.
        if (isOldVersionMatch(info, host)) {
            ZileanLog.w("RollBackHelper", "rollback patch had been install suc, ignore it");
            return;
        }
        File file = new File(getRollbackApkPath(application));
        ensureRollbackApk(application, host, info, file);
        // The apk is fully written by now, since copyAssetRollbackApk throws on any IO error
        // instead of returning.
        host.applyPatch(file.getAbsolutePath());
    }

    public static String getRollbackApkPath(Context application) {
        return new File(application.getCacheDir(), "rollback/zilean_rollback.apk").getAbsolutePath();
    }

    /**
     * True only when info is non-null and its old version is non-empty and equal to the host's
     * current version; the test is the same as in isOldVersionMatch.
     */
    public static boolean isPatchSameAsCurrent(SharePatchInfo info, ZileanHost appVersionProvider) {
        if (info == null) {
            return false;
        }
        return !TextUtils.isEmpty(info.oldVersion) && info.oldVersion.equals(appVersionProvider.getCurrentAppVersion());
    }

    /**
     * Example: old version "1.2.0" with current "1.2.0" matches; current "1.3.0" does not, nor
     * does an empty old version.
     */
    public static boolean isOldVersionMatch(SharePatchInfo info, ZileanHost appVersionProvider) {
        if (info == null) {
            return false;
        }
        return !TextUtils.isEmpty(info.oldVersion) && info.oldVersion.equals(appVersionProvider.getCurrentAppVersion());
    }

    /**
     * Reads the flag kept by copyAssetRollbackApk; false when it was never written.
     */
    public static boolean isCopyAssetsSuccess(Context application) {
        SharedPreferences preferences = application.getSharedPreferences("zilean.rollback", Context.MODE_PRIVATE);
        return preferences.getBoolean("zilean.rollback.copy_assets_suc", false);
    }

    public static void copyAssetRollbackApk(Context context, File file) {
        // Cleared first, so a copy that dies midway leaves false behind.
        setCopyAssetsSuccess(context, false);
        try (InputStream in = context.getResources().getAssets().open("zilean_rollback.apk")) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                // Reached only after every byte is written and flushed; an IOException skips it
                // and is rethrown unchecked.
                setCopyAssetsSuccess(context, true);
            }
        } catch (IOException e) {
            throw new ZileanRuntimeException("copy patch from assets error", e);
        }
    }

    /**
     * Returns the text between the first and second "=" on the first trimmed line of
     * assets/package_meta.txt that starts with NEW_ZILEAN_ID, e.g. "NEW_ZILEAN_ID=abc" gives
     * "abc". Any exception while opening or reading is logged and gives null, as does a file
     * without such a line.
     */
    @Nullable
    public static String readNewZileanId(File apkFile) {
        try (ZipFile zipFile = new ZipFile(apkFile)) {
            ZipEntry zipEntry = zipFile.getEntry("assets/package_meta.txt");
            Scanner scanner = new Scanner(zipFile.getInputStream(zipEntry));
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine().trim();
                if (line.startsWith("NEW_ZILEAN_ID")) {
                    return line.split("=")[1];
                }
            }
        } catch (Exception e) {
            ZileanLog.e("RollBackHelper", e);
        }
        return null;
    }

    public static void ensureRollbackApk(Context application, ZileanHost host, SharePatchInfo info, File file) {
        // An existing file is always replaced: a copy cut short (flag false) is truncated, and a
        // complete one may come from an earlier app version, as the cache dir and the flag outlive
        // an update. A missing file is always copied.
        if (file.exists()) {
            file.delete();
        }
        // The parent is the rollback folder in the cache dir; mkdirs does nothing when it already
        // exists.
        file.getParentFile().mkdirs();
        copyAssetRollbackApk(application, file);
    }

    /**
     * apply writes to disk asynchronously, while readers of the same preferences see the new value
     * at once.
     */
    public static void setCopyAssetsSuccess(Context application, boolean success) {
        SharedPreferences preferences = application.getSharedPreferences("zilean.rollback", Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean("zilean.rollback.copy_assets_suc", success)
                .apply();
    }

}
