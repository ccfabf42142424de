package com.dalveren.zilean.lib.reporter;

import android.content.Context;

import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

/**
 * Logs each patch outcome.
 */
public class DefaultReporter implements Reporter {

    protected final Context context;

    public DefaultReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onPatchResult(PatchResult result) {
        ZileanLog.i("DefaultReporter", "patch result: %s", result);
    }
}
