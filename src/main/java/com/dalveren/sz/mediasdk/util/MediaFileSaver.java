/*
 * Writes a chosen cover bitmap to its target file as a JPEG (creating the folder), so the host can
 * upload it; the job id only labels the log.
 */
package com.dalveren.sz.mediasdk.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class MediaFileSaver {
    private static final String TAG = "MediaFileSaver";
    private static final int COVER_QUALITY = 90;

    private MediaFileSaver() {
    }

    public static boolean saveCover(Context context, Bitmap bitmap, String targetPath, String jobId) {
        if (bitmap == null || bitmap.isRecycled() || targetPath == null || targetPath.isEmpty()) {
            return false;
        }
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            Logger.info(TAG, "saveCover: cannot create " + parent + " for job " + jobId);
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, COVER_QUALITY, out);
        } catch (Exception e) {
            Logger.info(TAG, "saveCover failed for job " + jobId + ": " + e.getMessage());
            return false;
        }
    }
}
