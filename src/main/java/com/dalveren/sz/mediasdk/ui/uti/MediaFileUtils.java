/*
 * Media file helpers of the preview and compress steps: file size, a video frame saved as a cover
 * image, a bitmap saved to a file.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MediaFileUtils {
    private static final String TAG = "MediaFileUtils";

    private MediaFileUtils() {
    }

    public static long getFileSize(String path) {
        return FileSizeUtils.getFileSize(path);
    }

    /** Saves the frame of videoFile at timeMs as a JPEG at coverPath; false when that fails. */
    public static boolean extractFrame(Context context, String videoFile, String coverPath, String workDir, long timeMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile);
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return frame != null && saveBitmap(context, frame, coverPath, workDir);
        } catch (RuntimeException e) {
            Log.e(TAG, "extractFrame failed: " + videoFile, e);
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    /** Writes bitmap as a JPEG to path (its folder, or workDir, is created); false on failure. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path, String workDir) {
        File file = new File(path);
        File dir = file.getParentFile() != null ? file.getParentFile() : new File(workDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap failed: " + path, e);
            return false;
        }
    }
}
