package com.dalveren.multifunctionalcamera.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TempFileUtils {
    @NonNull
    public static File cacheDirectory(@NonNull Context context) {
        return context.getCacheDir();
    }

    @NonNull
    public static String createTempFileName() {
        // Names have one-second resolution, so two files created in the same second get the same
        // name. Locale.US keeps the digits ASCII whatever the device locale.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return "Temp_" + timestamp + ".jpg";
    }

    /**
     * create temp file
     * @param context       context
     * @param directory     specify directory for creating file, or null for the cache directory
     * @return              File
     */
    @NonNull
    public static File createTempFile(@NonNull Context context, @Nullable File directory) {
        if (directory == null) {
            directory = cacheDirectory(context);
        }
        // Only a path is returned; nothing is created on disk.
        return new File(directory, createTempFileName());
    }

    /**
     * get thumbnail file for the current temp file
     *
     * @param file temp file
     * @return thumbnail file
     */
    @NonNull
    public static File getThumbnailFile(@NonNull File file) {
        File parent = file.getParentFile();
        // Only the first "Temp_" is replaced. A name without that prefix comes back unchanged, so
        // the thumbnail path would equal the input.
        String filename = file.getName().replaceFirst("Temp_", "Temp_thumb_");
        return new File(parent, filename);
    }
}
