/*
 * Builds the on-disk layout for offline packages as plain string paths:
 * <base>/owa/<module>/<version>/full.zip, plus opt_record.json and record.json directly under
 * <base>/owa. Each getter builds on the one above it, so a change to getRootDir moves every path.
 * No directory is created or checked here.
 */
package com.dalveren.offlinepackage.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.offlinepackage.bean.OfflinePackageInfo;

import java.io.File;

public class PackagePaths {
    public static final String OWA_DIR_SUFFIX = File.separator + "owa"; // owa 资源根目录
    public static final String FULL_ZIP_SUFFIX = File.separator + "full.zip"; // zip包路径
    public static final String OPT_RECORD_SUFFIX = File.separator + "opt_record.json";
    public static final String RECORD_SUFFIX = File.separator + "record.json";

    public static String getRootDir(@NonNull Context context,
                                    @NonNull String targetDir) {
        // An empty targetDir falls back to the application's files directory, so a files dir of
        // /data/app/files gives /data/app/files/owa. A non-empty targetDir is used as given.
        if (TextUtils.isEmpty(targetDir) && context != null) {
            Context applicationContext = context.getApplicationContext();
            targetDir = applicationContext.getFilesDir().getPath();
        }
        return targetDir + OWA_DIR_SUFFIX;
    }

    public static String getModuleDir(@NonNull Context context,
                                      @NonNull String targetDir,
                                      @NonNull OfflinePackageInfo packageInfo) {
        String rootDir = getRootDir(context, targetDir);
        // The module name is appended unchecked, so a name like "../x" resolves outside the root.
        // PackageUpdater canonicalizes the result and checks it before writing there.
        return rootDir + File.separator + packageInfo.getModuleName();
    }

    public static String getVersionDir(@NonNull Context context,
                                       @NonNull String targetDir,
                                       @NonNull OfflinePackageInfo packageInfo) {
        String moduleDir = getModuleDir(context, targetDir, packageInfo);
        // The version is appended in its string form, so version 7 of module "home" lands in
        // <root>/home/7.
        return moduleDir + File.separator + packageInfo.getVersion();
    }

    public static String getFullZipPath(@NonNull Context context,
                                        @NonNull String targetDir,
                                        @NonNull OfflinePackageInfo packageInfo) {
        String versionDir = getVersionDir(context, targetDir, packageInfo);
        return versionDir + FULL_ZIP_SUFFIX;
    }

    public static String getOptRecordPath(@NonNull Context context,
                                          @NonNull String targetDir) {
        String rootDir = getRootDir(context, targetDir);
        return rootDir + OPT_RECORD_SUFFIX;
    }

    public static String getRecordPath(@NonNull Context context,
                                       @NonNull String targetDir) {
        String rootDir = getRootDir(context, targetDir);
        return rootDir + RECORD_SUFFIX;
    }
}
