package com.dalveren.zilean.lib.patch;

import android.content.Context;

import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.loader.shareutil.ShareSecurityCheck;

import java.io.File;

/**
 * Writes one kind of patch into its version directory.
 */
public abstract class BaseUpgrader {

    protected final Context context;
    protected PatchResult patchResult;

    public BaseUpgrader(Context context) {
        this.context = context;
    }

    public void setPatchResult(PatchResult patchResult) {
        this.patchResult = patchResult;
    }

    public abstract boolean upgrade(ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir);
}
