package com.dalveren.zilean.lib.zilean;

import android.content.Context;

import com.dalveren.zilean.entry.ApplicationLike;
import com.dalveren.zilean.lib.listener.PatchListener;
import com.dalveren.zilean.lib.patch.PatchProcessor;
import com.dalveren.zilean.lib.reporter.EventReporter;
import com.dalveren.zilean.lib.reporter.Reporter;
import com.dalveren.zilean.lib.service.PatchResult;
import com.dalveren.zilean.lib.service.ResultService;
import com.dalveren.zilean.loader.shareutil.ZileanLog;
import com.dalveren.zilean.loader.shareutil.report.IReporter;
import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

/**
 * Holds the parts Zilean.init hands over and runs received patches through them.
 */
public final class ZileanInstaller {

    private static final String TAG = "ZileanInstaller";

    private static IReporter reporter;
    private static ApplicationLike applicationLike;
    private static Reporter patchReporter;
    private static EventReporter eventReporter;
    private static PatchListener listener;
    private static Class<? extends ResultService> resultServiceClass;
    private static PatchProcessor patchProcessor;

    private ZileanInstaller() {
    }

    public static void setLogImp(ZileanLog.ZileanLogImp logImp) {
        ZileanLog.setLogImp(logImp);
    }

    public static void setReporter(IReporter iReporter) {
        reporter = iReporter;
    }

    public static IReporter getReporter() {
        return reporter;
    }

    public static void install(ApplicationLike like, Reporter reporter1, EventReporter events,
                               PatchListener patchListener,
                               Class<? extends ResultService> resultService,
                               PatchProcessor processor) {
        applicationLike = like;
        patchReporter = reporter1;
        eventReporter = events;
        listener = patchListener;
        resultServiceClass = resultService;
        patchProcessor = processor;
    }

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public static PatchProcessor getPatchProcessor() {
        return patchProcessor;
    }

    /**
     * Hands the patch at path to the listener; ignored before install.
     */
    public static void applyPatch(Context context, String path) {
        if (listener == null) {
            ZileanLog.w(TAG, "applyPatch before install, ignore %s", path);
            return;
        }
        listener.onPatchReceived(path);
    }

    public static void reportEvent(ReportEvent event) {
        if (eventReporter != null) {
            eventReporter.onEvent(event);
        }
    }

    public static void onPatchResult(PatchResult result) {
        if (patchReporter != null) {
            patchReporter.onPatchResult(result);
        }
        if (resultServiceClass != null) {
            try {
                resultServiceClass.getConstructor().newInstance().onPatchResult(result);
            } catch (Exception e) {
                ZileanLog.e(TAG, e);
            }
        }
    }
}
