package com.dalveren.zilean.lib.patch.aab;

import android.content.Context;

import com.dalveren.zilean.lib.patch.BaseUpgrader;
import com.dalveren.zilean.lib.zilean.ZileanConfig;
import com.dalveren.zilean.loader.shareutil.ShareSecurityCheck;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

import java.io.File;

/**
 * Upgrader of incremental AAB patches. Installing patched split code is not part of this build, so the
 * patch is refused and the app keeps its installed code.
 */
public class AabIncrementalUpgrader extends BaseUpgrader {

    public AabIncrementalUpgrader(Context context) {
        super(context);
    }

    @Override
    public boolean upgrade(ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir) {
        ZileanLog.w("AabIncrementalUpgrader", "incremental AAB patch %s is not supported", patchVersionDir);
        return false;
    }
}
