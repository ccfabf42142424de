/*
 * Converts a Uri into a local file system path, and prefixes bare paths with a file scheme.
 * getFilePath tries these in turn: the MediaStore DATA column for content URIs, the URI path when
 * it names an existing file, and the raw path of any URI that has a scheme. It returns null when
 * none of them applies.
 */
package com.dalveren.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;

import java.io.File;

public class FilePathUtils {

    public static final String filePrefix =
            "file" + File.pathSeparator + File.separator
                    + File.separator;

    @Nullable
    public static String getFilePath(@NonNull Context context, @NonNull Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String coveredUriPath = uri.getPath();
        if (coveredUriPath != null) {
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = null;
                try {
                    String[] projection = {MediaStore.Images.Media.DATA};
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    // A null cursor or a missing DATA column throws here and is logged, and
                    // control then falls through to the path checks below.
                    int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                    // The result of moveToFirst is not checked; an empty cursor makes getString
                    // throw, which is handled the same way.
                    cursor.moveToFirst();
                    return cursor.getString(columnIndex);
                } catch (Exception e) {
                    LogUtil.logException("FilePathUtils", e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            try {
                if (uri.isHierarchical()) {
                    File file = new File(coveredUriPath);
                    if (file.exists()) {
                        return coveredUriPath;
                    }
                }
            } catch (Exception e) {
                LogUtil.logException("FilePathUtils", e);
            }
        }
        // Any URI with a scheme ends here, returning its path, which may be null.
        if (uri.isAbsolute()) {
            return coveredUriPath;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(coveredUriPath).getAbsolutePath();
        }
        return null;
    }

    public static String addFilePrefix(@NonNull String filePath) {
        if (TextUtils.isEmpty(filePath) || filePath.startsWith("file") || filePath.startsWith("content")) {
            return filePath;
        } else {
            return filePrefix + filePath;
        }
    }
}
