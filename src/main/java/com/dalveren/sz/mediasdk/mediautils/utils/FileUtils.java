/*
 * File helpers of the media SDK: existence checks, names, hashes, reading a text file and
 * deleting files. Paths may come as "file://" URIs; normalizePath turns them into plain paths.
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String FILE_SCHEME = "file://";

    private FileUtils() {
    }

    /** The plain path for a "file://" URI; other paths are returned as they are, null as "". */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        return path.startsWith(FILE_SCHEME) ? path.substring(FILE_SCHEME.length()) : path;
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(normalizePath(path)).isFile();
    }

    /** The last part of the path, e.g. "song.mp3" for "/a/b/song.mp3"; "" for an empty path. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return new File(normalizePath(path)).getName();
    }

    /** The MD5 of the text as 32 hex digits. */
    public static String hash(String text) {
        return md5Hex(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }

    /** The MD5 of the file's content as 32 hex digits; "" when it cannot be read. */
    public static String getFileMd5(String path) {
        if (!isFileExist(path)) {
            return "";
        }
        try (InputStream in = new FileInputStream(normalizePath(path))) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger.error(TAG, "getFileMd5 failed, path = " + path, e);
            return "";
        }
    }

    /** The file's content as UTF-8 text; null when it cannot be read. */
    public static String readFileToString(String path) {
        if (!isFileExist(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(normalizePath(path))) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(TAG, "readFileToString failed, path = " + path, e);
            return null;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                deleteFile(new File(normalizePath(path)));
            }
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
