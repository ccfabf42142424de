/*
 * Image file helpers: compressImage overwrites a file with a resized JPEG, convertImage re-encodes
 * a file as JPEG or PNG beside the original, and getMimeType reads a file's type from its header.
 * convertImage works through TaskHandlers.postLight and reports through ConvertCallback, whose
 * methods notifySuccess and notifyError post to the main thread. buildOutputPath derives the
 * target name so its extension matches the chosen encoding.
 */
package com.dalveren.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.react.sdk.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ImageFileUtil {


    /**
     * Receives the outcome of convertImage on the main thread: the output path on success, a
     * message on failure.
     */
    public interface ConvertCallback {
        void onSuccess(String filePath);
        void onError(String message);
    }

    /**
     * A null callback is skipped here and in notifySuccess, so callers may pass none.
     */
    public static void notifyError(final ConvertCallback callback, final String message) {
        if (null != callback) {
            TaskHandlers.postMain(() -> callback.onError(message));
        }
    }

    public static void notifySuccess(final ConvertCallback callback, final String filePath) {
        if (null != callback) {
            TaskHandlers.postMain(() -> callback.onSuccess(filePath));
        }
    }

    /**
     * 压缩文件
     */
    @Nullable
    public static File compressImage(@NonNull String filePath, int width, int height) {
        LogUtil.debug("FileInfoUtil", "compress: start");
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // extractThumbnail scales and center-crops to exactly width by height.
        Bitmap image = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(filePath), width, height);
        File file = new File(filePath);
        // Placeholder until the write succeeds.
        Uri uri = Uri.parse(filePath);
        if (null == image)
            return null;
        // Writes back to the source path, so the original is replaced by JPEG data at quality 100
        // whatever its extension.
        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            uri = Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logException("FileInfoUtil", e);
            return null;
        }
        LogUtil.debug("FileInfoUtil", "compress: end");
        // The returned File points at the path just written.
        if (null == uri || TextUtils.isEmpty(uri.getPath())) {
            return null;
        }
        return new File(uri.getPath());
    }

    /**
     * A null or missing file is reported without starting background work; otherwise decoding,
     * encoding and the success or error report all happen in the posted task.
     */
    public static void convertImage(final int targetFormat, @NonNull final File file, @NonNull final ConvertCallback callback) {
        if (null == file) {
            notifyError(callback, "Image file is null!");
        } else if (!file.exists()) {
            notifyError(callback, "Image file is not exists!");
        } else {
            TaskHandlers.postLight(()-> {
                // For a PNG source with a non-JPEG target this equals the source path; decodeFile
                // reads the whole image before the output stream opens and truncates the file.
                final String targetPath = buildOutputPath(file, targetFormat);
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    try (
                            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(targetPath));
                    ){
                        // Format 1 means JPEG and every other value PNG, matching the extension
                        // buildOutputPath picks.
                        Bitmap.CompressFormat format = (targetFormat == 1) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
                        // Success is reported only when compress returns true.
                        if (bitmap.compress(format, 100, outputStream)) {   // Save
                            outputStream.flush();
                            notifySuccess(callback, targetPath);
                        } else {
                            notifyError(callback, "Image file convert error!");
                        }
                    }
                } catch (Throwable e) {
                    // A failed decode leaves bitmap null, and the exception from compress arrives
                    // here with the same message as a failed encode.
                    LogUtil.logException("FileInfoUtil", e);
                    notifyError(callback, "Image file convert error!");
                } finally {
                    // Frees the decoded pixels on every path once encoding is over.
                    if (null != bitmap) {
                        bitmap.recycle();
                    }
                }
            });
        }
    }

    /**
     * Returns an empty string for a null or missing file.
     */
    public static String buildOutputPath(@NonNull File srcFile, int targetFormat) {
        if (null == srcFile || !srcFile.exists())
            return "";
        String oldName = FileUtils.getFileName(srcFile);
        String extension;
        switch (targetFormat) {
            case 1:
                extension = "jpg";
                break;
            case 2:
            case 3:
                extension = "png";
                break;
            default:
                extension = "png";
                break;
        }
        // Only the text after the last dot is replaced: photo.webp with format 1 gives photo.jpg,
        // archive.tar.gz with 2 gives archive.tar.png, and a name without a dot gets the extension
        // appended.
        int extPos = oldName.lastIndexOf(".");
        String newName = (extPos >= 0) ? (oldName.substring(0, extPos) + "." + extension) : (oldName + "." + extension);
        return srcFile.getParent() + File.separator + newName;
    }

    public static String getMimeType(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return "";
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Only the header is parsed, so no pixel memory is allocated; outMimeType is null when the
        // format is not recognized.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        return opts.outMimeType;
    }
}
