package com.dalveren.zilean.lib.listener;

import android.content.Context;
import android.os.SystemClock;

import com.dalveren.zilean.lib.patch.PatchProcessor;
import com.dalveren.zilean.lib.reporter.PatchResultEvent;
import com.dalveren.zilean.lib.reporter.PatchStartEvent;
import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.lib.util.PatchConfig;
import com.dalveren.zilean.lib.zilean.ZileanInstaller;
import com.dalveren.zilean.loader.shareutil.report.PatchError;

import java.io.File;

/**
 * Checks that the patch file exists and runs the configured PatchProcessor on it, reporting the
 * start and the result.
 */
public class DefaultPatchListener implements PatchListener {

    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    @Override
    public int onPatchReceived(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            ZileanInstaller.reportEvent(PatchResultEvent.createWithPatchError(PatchError.ERROR_PATCH_NOTEXIST.code, path));
            return PatchError.ERROR_PATCH_NOTEXIST.code;
        }
        PatchProcessor processor = PatchConfig.Instance.getPatchProcessor();
        if (processor == null) {
            ZileanInstaller.reportEvent(PatchResultEvent.createWithPatchError(PatchError.ERROR_PATCH_DISABLE.code, path));
            return PatchError.ERROR_PATCH_DISABLE.code;
        }
        ZileanInstaller.reportEvent(new PatchStartEvent(path));
        PatchResult result = new PatchResult();
        result.rawPatchFilePath = path;
        long start = SystemClock.elapsedRealtime();
        try {
            result.isSuccess = processor.tryPatch(context, path, result);
        } catch (Throwable t) {
            result.isSuccess = false;
            result.e = t;
        }
        result.costTime = SystemClock.elapsedRealtime() - start;
        ZileanInstaller.reportEvent(PatchResultEvent.createResult(result.isSuccess, path, result.e, result.costTime));
        ZileanInstaller.onPatchResult(result);
        return result.isSuccess ? PatchError.ERROR_PATCH_OK.code : PatchError.ERROR_PATCH_CHECK_FAIL.code;
    }
}
