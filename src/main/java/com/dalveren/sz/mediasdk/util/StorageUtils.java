package com.dalveren.sz.mediasdk.util;

import android.content.Context;

import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;

import java.io.File;

/**
 * Where a media job writes its results: the "output" folder of the job's work directory (named by
 * the job id) under the SDK's working folder.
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
}
