package com.dalveren.videorecorder.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies src to dest, overwriting it, and tries again after a failed attempt; retryCount is the
     * number of attempts, at least one is made. Returns whether a copy succeeded.
     */
    public static boolean copyFile(String src, String dest, int retryCount) {
        int attempts = Math.max(retryCount, 1);
        for (int i = 0; i < attempts; i++) {
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
