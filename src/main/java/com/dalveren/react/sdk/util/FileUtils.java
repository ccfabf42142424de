package com.dalveren.react.sdk.util;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File work of the bundle manager: copying, deleting, unzipping, hashing and reading files.
 */
public final class FileUtils {

    /** Asked whether an existing target file may be replaced. */
    public interface OnReplaceListener {
        boolean onReplace();
    }

    private FileUtils() {
    }

    @Nullable
    public static File getFileByPath(@Nullable String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static boolean isFileExists(@Nullable String path) {
        File file = getFileByPath(path);
        return file != null && file.exists();
    }

    public static boolean isDir(@Nullable String path) {
        return isDir(getFileByPath(path));
    }

    public static boolean isDir(@Nullable File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    public static boolean createOrExistsDir(@Nullable String path) {
        return createOrExistsDir(getFileByPath(path));
    }

    public static boolean createOrExistsDir(@Nullable File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static long getFileLength(@Nullable String path) {
        File file = getFileByPath(path);
        return file != null && file.isFile() ? file.length() : -1L;
    }

    public static String getFileName(@Nullable File file) {
        return file == null ? "" : file.getName();
    }

    public static String getFileName(@Nullable String path) {
        return getFileName(getFileByPath(path));
    }

    /** Deletes a file or a whole directory; true when nothing is left at the path. */
    public static boolean delete(@Nullable String path) {
        File file = getFileByPath(path);
        if (file == null) return false;
        return file.isDirectory() ? deleteDir(file) : deleteFile(file);
    }

    public static boolean deleteFile(@Nullable String path) {
        return deleteFile(getFileByPath(path));
    }

    public static boolean deleteFile(@Nullable File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    public static boolean deleteDir(@Nullable String path) {
        return deleteDir(getFileByPath(path));
    }

    /** Deletes the directory with everything in it; true when it is gone. */
    public static boolean deleteDir(@Nullable File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        if (!deleteAllInDir(dir)) return false;
        return dir.delete();
    }

    /** Deletes a directory only when it is one; an empty path fails. */
    public static boolean deleteDirOnly(@Nullable String path) {
        File file = getFileByPath(path);
        return file != null && (!file.exists() || (file.isDirectory() && deleteDir(file)));
    }

    /** Deletes the directory; its parent stays, created again when keepParent asks for it. */
    public static boolean deleteDirAndKeepParentDir(@Nullable File dir, boolean keepParent) {
        if (dir == null) return false;
        boolean deleted = dir.isDirectory() ? deleteDir(dir) : deleteFile(dir);
        if (keepParent && dir.getParentFile() != null) {
            createOrExistsDir(dir.getParentFile());
        }
        return deleted;
    }

    public static boolean deleteAllInDir(@Nullable String path) {
        return deleteAllInDir(getFileByPath(path));
    }

    public static boolean deleteAllInDir(@Nullable File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        File[] files = dir.listFiles();
        if (files == null) return true;
        for (File file : files) {
            boolean ok = file.isDirectory() ? deleteDir(file) : file.delete();
            if (!ok) return false;
        }
        return true;
    }

    public static boolean copyFile(@Nullable String srcPath, @Nullable String destPath) {
        File src = getFileByPath(srcPath);
        File dest = getFileByPath(destPath);
        if (src == null || dest == null || !src.isFile()) return false;
        if (dest.getParentFile() != null && !createOrExistsDir(dest.getParentFile())) return false;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the tree under srcPath to destPath. Paths in skipPaths are left out; a target file
     * that exists already is replaced only when the listener allows it.
     */
    public static boolean copyDir(@Nullable String srcPath, @Nullable String destPath,
                                  @Nullable OnReplaceListener listener, @Nullable Set<String> skipPaths) {
        File src = getFileByPath(srcPath);
        File dest = getFileByPath(destPath);
        if (src == null || dest == null || !src.isDirectory()) return false;
        if (dest.getAbsolutePath().startsWith(src.getAbsolutePath() + File.separator)) return false;
        if (!createOrExistsDir(dest)) return false;
        File[] files = src.listFiles();
        if (files == null) return true;
        for (File file : files) {
            if (skipPaths != null && skipPaths.contains(file.getPath())) continue;
            File target = new File(dest, file.getName());
            if (file.isDirectory()) {
                if (!copyDir(file.getPath(), target.getPath(), listener, skipPaths)) return false;
            } else {
                if (target.exists()) {
                    if (listener != null && !listener.onReplace()) continue;
                    if (!target.delete()) return false;
                }
                if (!copyFile(file.getPath(), target.getPath())) return false;
            }
        }
        return true;
    }

    /** Copies the asset folder (or file) assetPath to destPath. */
    public static boolean copyFilesFromAssets(Context context, String assetPath, String destPath) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetPath);
            if (names != null && names.length > 0) {
                if (!createOrExistsDir(destPath)) return false;
                for (String name : names) {
                    if (!copyFilesFromAssets(context, assetPath + "/" + name, destPath + File.separator + name)) {
                        return false;
                    }
                }
                return true;
            }
            File dest = new File(destPath);
            if (dest.getParentFile() != null) createOrExistsDir(dest.getParentFile());
            try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Unzips the archive into the folder it lies in; entries leading outside it fail. */
    public static boolean unZip(@Nullable String zipPath) {
        File zip = getFileByPath(zipPath);
        if (zip == null || !zip.isFile()) return false;
        File destDir = zip.getParentFile();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            String destRoot = destDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(destRoot)) return false;
                if (entry.isDirectory()) {
                    if (!createOrExistsDir(out)) return false;
                    continue;
                }
                if (!createOrExistsDir(out.getParentFile())) return false;
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Upper-case hex MD5 of the file; null when it can't be read. */
    @Nullable
    public static String getFileMD5ToString(@Nullable String path) {
        File file = getFileByPath(path);
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) digest.update(buffer, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static String readContent(@Nullable String path) {
        return readContent(path, "UTF-8");
    }

    /** The file's text; null when it can't be read. */
    @Nullable
    public static String readContent(@Nullable String path, String charsetName) {
        File file = getFileByPath(path);
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            Charset charset = charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
            return out.toString(charset.name());
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }
}
