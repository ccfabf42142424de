package com.dalveren.zilean.lib.patch.aab;

import android.content.Context;

import com.dalveren.zilean.lib.patch.BaseUpgrader;
import com.dalveren.zilean.lib.zilean.ZileanConfig;
import com.dalveren.zilean.loader.shareutil.ShareSecurityCheck;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

import java.io.File;

/**
 * Upgrader of rollback AAB patches. Installing patched split code is not part of this build, so the
 * patch is refused and the app keeps its installed code.
 */
public class AabRollbackUpgrader extends BaseUpgrader {

    public AabRollbackUpgrader(Context context) {
        super(context);
    }

    @Override
    public boolean upgrade(ShareSecurityCheck fileUtil, String patchVersionDir, File patchFileDir) {
        ZileanLog.w("AabRollbackUpgrader", "rollback AAB patch %s is not supported", patchVersionDir);
        return false;
    }
}
