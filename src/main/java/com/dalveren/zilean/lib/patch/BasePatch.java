package com.dalveren.zilean.lib.patch;

import android.content.Context;

import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.lib.zilean.ZileanConfig;
import com.dalveren.zilean.loader.shareutil.SharePatchInfo;
import com.dalveren.zilean.loader.shareutil.ShareSecurityCheck;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

import java.io.File;
import java.util.Map;

/**
 * Runs the steps shared by every kind of patch: read the patch metadata (assets/package_meta.txt),
 * pick the patch kind from its PATCH_TYPE (full, incremental or rollback), let the subclass apply
 * it into files/zilean/&lt;NEW_ZILEAN_ID&gt;, and record the installed patch.
 */
public abstract class BasePatch extends PatchProcessor {

    private static final String TAG = "BasePatch";

    public abstract boolean doFullPatch(Context context, ZileanConfig config, PatchResult patchResult,
                                        ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir);

    public abstract boolean doRollbackPatch(Context context, ZileanConfig config, ShareSecurityCheck fileUtil,
                                            String patchVersionDir, File patchFileDir);

    public abstract boolean doIncrementalPatch(Context context, ZileanConfig config, PatchResult patchResult,
                                               ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir);

    public abstract boolean checkBeforePatch(Context context, ZileanConfig config, ShareSecurityCheck fileUtil,
                                             String patchVersionDir, File patchFileDir);

    public abstract boolean isEnabled();

    public abstract boolean afterFullPatch(ZileanConfig config, File patchFileDir);

    public abstract String getName();

    @Override
    public boolean tryPatch(Context context, String patchPath, PatchResult patchResult) {
        if (!isEnabled()) {
            ZileanLog.w(TAG, "%s is disabled", getName());
            return false;
        }
        File patchFile = new File(patchPath);
        ShareSecurityCheck check = new ShareSecurityCheck(context);
        if (!check.verifyPatchMetaSignature(patchFile)) {
            ZileanLog.e(TAG, "patch %s has no readable metadata", patchPath);
            return false;
        }
        Map<String, String> meta = check.getPackagePropertiesIfPresent();
        String version = meta.get("NEW_ZILEAN_ID");
        if (version == null || version.isEmpty()) {
            ZileanLog.e(TAG, "patch %s has no NEW_ZILEAN_ID", patchPath);
            return false;
        }
        patchResult.patchVersion = version;
        ZileanConfig config = new ZileanConfig(context, patchFile);
        File patchFileDir = new File(config.getPatchDirectory(), version);
        if (!checkBeforePatch(context, config, check, version, patchFileDir)) {
            return false;
        }
        String type = meta.get("PATCH_TYPE");
        boolean ok;
        if ("rollback".equals(type)) {
            ok = doRollbackPatch(context, config, check, version, patchFileDir);
        } else if ("incremental".equals(type)) {
            ok = doIncrementalPatch(context, config, patchResult, check, version, patchFileDir);
        } else {
            ok = doFullPatch(context, config, patchResult, check, version, patchFileDir)
                    && afterFullPatch(config, patchFileDir);
        }
        if (ok) {
            SharePatchInfo.writeSharePatchInfo(context, new SharePatchInfo(meta.get("OLD_VERSION"), version));
        }
        return ok;
    }
}
