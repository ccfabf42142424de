/*
 * Small file helpers: one reads a whole file into a byte array, the other turns a file URI string
 * into a plain path.
 */
package com.dalveren.sz.picuploadsdk.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dalveren.shopeexlog.config.XLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PathUtils {
    /**
     * Copies the file in 1024-byte chunks into memory; returns null instead of throwing when the
     * file is missing or a read fails.
     */
    public static byte[] readBytes(File file) {
        byte[] buffer = null;
        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            in.close();
            out.close();
            buffer = out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    @NonNull
    public static String getRealFilePath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file")){
            Uri uri = Uri.parse(path);
            path = uri.getPath();
        }
        XLogger.debug("FileUtils", "getRealFilePath: " + path);
        return path;
    }
}
