/*
 * Applies a folder-level diff to build a new package folder from the installed one. The unpacked
 * patch holds config.json, parsed into PatchConfig, and a patches directory. patch first copies
 * every old file not named by an operation (and not the bundle.zip or patch.fpatch archives) into
 * the new folder. It then runs each operation in order, copying, deleting, creating or
 * binary-patching files and checking MD5s according to the SDK config. patchSafely wraps patch,
 * turns any Throwable into false and reports a tracking event, and clearTempDataAfterPatch removes
 * the patch leftovers afterwards.
 */
package com.dalveren.react.sdk.packagemanager.update.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.bsdiff.BSDiff;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData.Business;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.TrackEventEnum;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.react.sdk.util.TimestampUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatchHelper {

    private static final String TAG = "PatchHelper";

    /**
     * PatchConfig.isValid requires config.json's name to equal this value, ignoring case.
     */
    public static final String FOLDER_BSDP = "FolderBsdp";
    public static final String CONFIG_FILE_NAME = "config.json";
    private static final String PATCHES = "patches";
    private static final String PATCH_FILE_SUFFIX = ".patch";

    /**
     * One config.json entry: target is a path relative to the package folders, and newMd5 is
     * checked after add_file and modify_file.
     */
    public static class Operations {
        @SerializedName("target")
        private String target;
        @SerializedName("action")
        private String action;
        @SerializedName("oldMd5")
        @Nullable
        private String oldMd5;
        @SerializedName("newMd5")
        @Nullable
        private String newMd5;

        private Operations() {}

        /**
         * An entry needs a non-empty action and target. patch rejects the whole config on the
         * first invalid entry, while copyOldFileToNewFolder simply ignores it.
         */
        private static boolean isValid(Operations operations) {
            return operations != null
                    && !TextUtils.isEmpty(operations.action)
                    && !TextUtils.isEmpty(operations.target);
        }

        @Override
        public String toString() {
            return "Operations{" +
                    "target='" + target + '\'' +
                    ", action='" + action + '\'' +
                    ", oldMd5='" + oldMd5 + '\'' +
                    ", newMd5='" + newMd5 + '\'' +
                    '}';
        }
    }

    public static class PatchConfig {

        private static final int VALID_VERSION = 1;

        @SerializedName("name")
        private String name;
        @SerializedName("version")
        private int version;
        @SerializedName("operations")
        private List<Operations> operations;

        private PatchConfig() {}

        /**
         * For example, name "folderbsdp", version 1 and an empty operations list is valid, and
         * such a patch only copies the old folder. Version 2 or a missing operations array is
         * rejected.
         */
        public static boolean isValid(PatchConfig patchConfig) {
            return patchConfig != null
                    && FOLDER_BSDP.equalsIgnoreCase(patchConfig.name)
                    && patchConfig.version == VALID_VERSION
                    && patchConfig.operations != null;
        }

        @Override
        public String toString() {
            return "PatchConfig{" +
                    "name='" + name + '\'' +
                    ", version=" + version +
                    ", operations=" + operations +
                    '}';
        }
    }

    /**
     * Expects the new package folder that was used as the patch bundle path. It deletes the
     * patches directory, config.json and patch.fpatch there, and an empty path does nothing.
     */
    public static void clearTempDataAfterPatch(@NonNull String patchBundlePath) {
        ReactLog.i(TAG, "clearTempDataAfterPatch: patchBundlePath=" + patchBundlePath);
        if (TextUtils.isEmpty(patchBundlePath)) return;

        patchBundlePath = patchBundlePath + File.separator;
        String patchesPath = patchBundlePath + PatchHelper.PATCHES;
        String patchConfigPath = patchBundlePath + PatchHelper.CONFIG_FILE_NAME;
        String patchOldBundlePath = patchBundlePath + "patch.fpatch";
        FileUtils.deleteDir(patchesPath);
        FileUtils.delete(patchConfigPath);
        FileUtils.delete(patchOldBundlePath);
    }

    /**
     * Every file an operation will produce or remove is left out of the copy, so old copies never
     * mask an add, delete or modify result. Invalid operations add nothing to the skip set.
     */
    private static boolean copyOldFileToNewFolder(@NonNull List<Operations> operations,
                                                  @NonNull String oldFolderPath, @NonNull String newFolderPath) {
        //需要跳过的操作
        Set<String> operationSet = new HashSet<>();
        // The old folder's download archives are not carried into the new version.
        operationSet.add(oldFolderPath + File.separator + "bundle.zip");
        operationSet.add(oldFolderPath + File.separator + "patch.fpatch");
        for (Operations operation : operations) {
            if (Operations.isValid(operation)) {
                String operationPath = oldFolderPath + File.separator + operation.target;
                operationSet.add(operationPath);
            }
        }
        return FileUtils.copyDir(oldFolderPath, newFolderPath, () -> false, operationSet);
    }

    /**
     * An unreadable or unparsable file is caught by PatchConfig.isValid in patch, which accepts no
     * null config.
     */
    @Nullable
    private static PatchConfig parseConfigFile(String configFilePath) {
        String content = FileUtils.readContent(configFilePath);
        PatchConfig patchConfig = GsonUtil.fromJson(content, PatchConfig.class);
        ReactLog.i(TAG, "parseConfigFile: patchConfig=" + patchConfig);
        return patchConfig;
    }

    /**
     * 使用补丁进行源文件的修改，如添加、删除、修改文件
     *
     * @param patchBundlePath 补丁包的路径
     * @param oldFolderPath   旧包路径（已完成解压的文件路径）
     * @param newFolderPath   新包路径 （需要对旧包文件进行迁移进行相关操作）
     * @return true表示补丁操作成功，否则为失败情况
     */
    public static boolean patch(@NonNull String patchBundlePath, @NonNull String oldFolderPath, @NonNull String newFolderPath, @NonNull Business business) {
        ReactLog.i(TAG, "patch: patchBundlePath=%s, oldFolderPath=%s, newFolderPath=%s", patchBundlePath, oldFolderPath, newFolderPath);
        // All three paths must already be directories. In the DownloadHelper flow the patch bundle
        // path and the new folder are the same folder.
        boolean isValid = FileUtils.isDir(patchBundlePath) && FileUtils.isDir(oldFolderPath) && FileUtils.isDir(newFolderPath);
        if (!isValid) {
            ReactLog.e(TAG, "patch: is not fileDir");
            return false;
        }

        String configFilePath = patchBundlePath + File.separator + CONFIG_FILE_NAME;
        if (!FileUtils.isFileExists(configFilePath)) {
            ReactLog.e(TAG, "patch: config file not exist");
            return false;
        }

        PatchConfig patchConfig = parseConfigFile(configFilePath);
        if (!PatchConfig.isValid(patchConfig)) {
            ReactLog.e(TAG, "patch: config file not valid, patchConfig=" + patchConfig);
            return false;
        }

        // The copy must run before the operations: modify_file reads from the old folder, but the
        // untouched files must already be in the new one.
        if (!copyOldFileToNewFolder(patchConfig.operations, oldFolderPath, newFolderPath)) {
            ReactLog.e(TAG, "patch: copy failed");
            return false;
        }

        for (Operations operation : patchConfig.operations) {
            ReactLog.i(TAG, "patch: operation=%s ", operation);
            if (!Operations.isValid(operation)) {
                return false;
            }

            // For target "js/index.js" this gives old/js/index.js, new/js/index.js and
            // new/patches/js/index.js; modify_file then reads new/patches/js/index.js.patch.
            String oldFile = oldFolderPath + File.separator + operation.target;
            String newFile = newFolderPath + File.separator + operation.target;
            String patchFilePath = newFolderPath + File.separator + PATCHES + File.separator + operation.target;
            // Canonical paths stop a target containing ".." from reaching outside the old folder,
            // the new folder or the patches directory.
            if (!isInsideFolder(oldFolderPath, oldFile)
                    || !isInsideFolder(newFolderPath, newFile)
                    || !isInsideFolder(newFolderPath + File.separator + PATCHES, patchFilePath)) {
                ReactLog.e(TAG, "patch: target outside folder, operation=" + operation);
                return false;
            }
            boolean patchOprResult;
            // Actions match case-insensitively, so "ADD_FILE" works. An unknown action fails the
            // whole patch.
            switch (operation.action.toLowerCase()) {
                case "add_file":
                    // An added file is copied from the patches directory and then checked against
                    // newMd5.
                    patchOprResult = FileUtils.copyFile(patchFilePath, newFile) &&
                            verifyMD5(operation.newMd5, newFile, business);
                    break;
                case "delete_file":
                    patchOprResult = FileUtils.deleteFile(newFile);
                    break;
                case "add_dir":
                    patchOprResult = FileUtils.createOrExistsDir(newFile);
                    break;
                case "delete_dir":
                    patchOprResult = FileUtils.deleteDirOnly(newFile);
                    break;
                case "modify_file": {
                    String patchPath = patchFilePath + PATCH_FILE_SUFFIX;
                    // The modify step fails if the .patch file is missing or BSDiff.a returns
                    // non-zero, and only then is the output MD5 checked.
                    if (FileUtils.isFileExists(patchPath) &&
                            BSDiff.a(oldFile, patchPath, newFile) == 0) {
                        patchOprResult = verifyMD5(operation.newMd5, newFile, business);
                    } else {
                        patchOprResult = false;
                    }
                    break;
                }
                default:
                    ReactLog.e(TAG, "patch: default case");
                    patchOprResult = false;
            }

            // The first failed operation stops the loop. Earlier changes stay in the new folder,
            // which DownloadHelper deletes when patching fails.
            if (!patchOprResult) {
                ReactLog.w(TAG, "patch: failed, operation=" + operation);
                return false;
            }
        }

        return true;
    }

    /**
     * True only when the canonical target lies strictly below the folder. The folder itself fails
     * the separator test. A sibling such as "/a/bc" is not inside "/a/b". Canonicalisation errors
     * count as outside.
     */
    private static boolean isInsideFolder(@NonNull String folderPath, @NonNull String filePath) {
        try {
            String base = new File(folderPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            ReactLog.e(TAG, "isInsideFolder: ", e);
            return false;
        }
    }

    /**
     * The event is reported on both outcomes and measures time from entry. Its size is taken from
     * the patch bundle path.
     */
    public static boolean patchSafely(@NonNull String patchBundlePath, @NonNull String oldFolderPath, @NonNull String newFolderPath, @NonNull Business business) {
        long start = TimestampUtil.monotonicMillis();
        boolean result = false;
        try {
            result = patch(patchBundlePath, oldFolderPath, newFolderPath, business);
        } catch (Throwable e) {
            ReactLog.e(TAG, "patchSafely: ", e);
        }

        EventTrackProxy.get()
                .with(TrackEventEnum.HotReload.DIFF_PATH_FILE)
                .bundle(business)
                .bundleSizeByPath(patchBundlePath)
                .eventEndWith(start)
                .eventError(result)
                .report();

        return result;
    }

    /**
     * The config value decides what is checked: 0 or below checks nothing and returns true, 1
     * checks only files ending in .js or .hermes, and 2 or higher checks every file. With config
     * 1, "img.png" passes unchecked while "index.js" must match.
     */
    private static boolean verifyMD5(String src, String filePath, @NonNull Business business) {
        boolean result = false;
        if (TextUtils.isEmpty(filePath)) {
            ReactLog.e(TAG, "verifyMD5 failed. filePath: %s", filePath);
            return result;
        }
        int config = ReactSDK.INSTANCE.getHotUpdateConfig().getCheckMD5Config();
        boolean mustCheck = config > 0;
        if (config == 1) {
            // check md5 of js or hermes only
            boolean isJsBundle = mustCheck && (filePath.endsWith(".hermes") || filePath.endsWith(".js"));
            mustCheck = isJsBundle;
        }
        if (!mustCheck) return true;

        String res = null;
        // When checking is required, an empty expected MD5 counts as a mismatch, and the file is
        // not hashed.
        if (!TextUtils.isEmpty(src)) {
            res = FileUtils.getFileMD5ToString(filePath);
            result = src.equalsIgnoreCase(res);
        }

        if (!result) {
            ReactLog.e(TAG, "verifyMD5 failed. src:%s, res:%s", src, res);
        }

        return result;
    }

}
