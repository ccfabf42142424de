/*
 * Reads and writes one whole cache file as bytes; a missing or unreadable file reads as null.
 */
package com.dalveren.sz.mediasdk.mediautils.cache.io;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCacheHelper {
    private static final String TAG = "FileCacheHelper";

    private FileCacheHelper() {
    }

    public static byte[] get(String dir, String name) {
        File file = new File(dir, name);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
            return data;
        } catch (IOException e) {
            Logger.error(TAG, "get failed, file = " + file, e);
            return null;
        }
    }

    public static void put(byte[] data, String dir, String name) {
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Logger.error(TAG, "put failed, file = " + file, e);
        }
    }
}
