package com.dalveren.sz.mediasdk.util;

import android.content.Context;

import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;

import java.io.File;

/**
 * Where a media job writes: its work directory (named by the job id) under the SDK's working
 * folder, and the "output" folder in it for its results.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The folder is created when missing. */
    public static String getOutputDir(Context context, String workDir) {
        FolderUtils.init(context);
        File dir = new File(new File(FolderUtils.getWorkDir(), workDir), "output");
        dir.mkdirs();
        return dir.getPath();
    }

    /** The job's work directory; created when missing. */
    public static String getJobDir(Context context, String jobId) {
        FolderUtils.init(context);
        File dir = new File(FolderUtils.getWorkDir(), jobId);
        dir.mkdirs();
        return dir.getPath();
    }
}
