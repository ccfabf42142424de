package com.dalveren.zilean.lib.patch;

import android.content.Context;

import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.lib.zilean.ZileanConfig;
import com.dalveren.zilean.loader.shareutil.ShareSecurityCheck;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

import java.io.File;

/**
 * Patcher of the APK mode. Rewriting the dex, resources and native code of an installed APK is
 * not part of this build: every patch kind is refused and the app keeps its installed code.
 */
public class UpgradePatch extends BasePatch {

    private static final String TAG = "UpgradePatch";

    private boolean refuse(String kind) {
        ZileanLog.w(TAG, "%s patches are not supported in APK mode", kind);
        return false;
    }

    @Override
    public boolean doFullPatch(Context context, ZileanConfig config, PatchResult patchResult,
                               ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir) {
        return refuse("full");
    }

    @Override
    public boolean doRollbackPatch(Context context, ZileanConfig config, ShareSecurityCheck fileUtil,
                                   String patchVersionDir, File patchFileDir) {
        return refuse("rollback");
    }

    @Override
    public boolean doIncrementalPatch(Context context, ZileanConfig config, PatchResult patchResult,
                                      ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir) {
        return refuse("incremental");
    }

    @Override
    public boolean checkBeforePatch(Context context, ZileanConfig config, ShareSecurityCheck fileUtil,
                                    String patchVersionDir, File patchFileDir) {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean afterFullPatch(ZileanConfig config, File patchFileDir) {
        return false;
    }

    @Override
    public String getName() {
        return "UpgradePatch";
    }
}
