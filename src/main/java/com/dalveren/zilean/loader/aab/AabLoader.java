package com.dalveren.zilean.loader.aab;

import android.app.Application;
import android.content.Intent;

import com.dalveren.zilean.loader.shareutil.ShareIntentUtil;
import com.dalveren.zilean.loader.shareutil.SharePatchInfo;
import com.dalveren.zilean.loader.shareutil.ZileanLog;
import com.dalveren.zilean.loader.shareutil.report.LoadError;

/**
 * The loader ZileanApplication runs at start. It reports whether a patch is recorded; loading the
 * code of a patch into the running process is not part of this build, so a recorded patch is
 * reported as not loaded (load disabled) and the app runs its installed code.
 */
public class AabLoader {

    public static final String INTENT_LOAD_EXCEPTION = "intent_load_exception";

    private static final String TAG = "AabLoader";

    public Intent tryLoad(Application application) {
        Intent result = new Intent();
        SharePatchInfo info = SharePatchInfo.readSharePatchInfo(application);
        if (info == null) {
            ShareIntentUtil.setIntentReturnCode(result, LoadError.ERROR_LOAD_PATCH_INFO_NOT_EXIST.code);
            return result;
        }
        ZileanLog.w(TAG, "patch %s is recorded but patch loading is not available", info.newVersion);
        ShareIntentUtil.setIntentReturnCode(result, LoadError.ERROR_LOAD_DISABLE.code);
        return result;
    }
}
