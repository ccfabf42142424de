/*
 * Downloads a zip and unpacks it into a folder, through temporary names, so the folder exists only
 * once it is complete. Blocking: call it off the main thread.
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipDownloader {
    private static final String TAG = "ZipDownloader";

    private ZipDownloader() {
    }

    /** Fetches the zip and unpacks it into dir through a temporary folder, so dir exists only when complete. */
    public static boolean download(String url, File dir) {
        File zip = new File(dir.getPath() + ".zip.tmp");
        File temp = new File(dir.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                copy(in, out);
            }
            deleteTree(temp);
            String root = temp.getCanonicalPath() + File.separator;
            try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File target = new File(temp, entry.getName());
                    if (!target.getCanonicalPath().startsWith(root)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        target.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(target)) {
                            copy(in, out);
                        }
                    }
                }
            }
            return temp.renameTo(dir);
        } catch (Exception e) {
            Logger.log(TAG, "download failed " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            zip.delete();
            deleteTree(temp);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

}
