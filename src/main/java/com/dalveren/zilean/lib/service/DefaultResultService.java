package com.dalveren.zilean.lib.service;

import com.dalveren.zilean.loader.shareutil.ZileanLog;

/**
 * Logs each patch result; a successful patch takes effect at the next start of the app.
 */
public class DefaultResultService extends ResultService {

    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            ZileanLog.e("DefaultResultService", "patch result is null");
            return;
        }
        ZileanLog.i("DefaultResultService", "patch result: %s", result);
    }
}
