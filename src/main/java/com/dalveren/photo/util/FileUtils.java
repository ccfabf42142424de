/*
 * Static file helpers: a directory write probe, saving a camera capture as JPEG to a content Uri,
 * creating and recursively deleting files and dirs, and path-string helpers for names, extensions
 * and blank checks. String overloads convert through toFile, so a null or whitespace-only path
 * becomes null. Each helper then returns its null result: false, "" or -1. The shared Random adds
 * a random part to probe file names.
 */
package com.dalveren.photo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.cameraview.CameraUtils;
import com.otaliastudios.cameraview.PictureResult;

import com.dalveren.photo.camera.PhotoViewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public final class FileUtils {
    public static Random random;

    static {
        System.getProperty("line.separator");
        random = new Random();
    }

    /**
     * A dir counts as writable only if a probe file .<millis>_<random long> can be created and
     * deleted, and a probe dir .<millis> can be made and deleted. Synchronized, so probes in this
     * process run one at a time.
     */
    public static synchronized boolean isWritableDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }

        final String fileName = "." + System.currentTimeMillis() + "_" + random.nextLong();
        File propFile = new File(dir, fileName);
        boolean isWritable = false;
        try {
            createFile(propFile);
            isWritable = true;
        } catch (IOException e) {
        }

        boolean deleteFile = false;
        if (isWritable) {
            deleteFile = propFile.delete();
        }

        boolean createFolder = false;
        String folderName = "." + System.currentTimeMillis();
        File folder = new File(dir, folderName);
        createFolder = folder.mkdir();
        boolean deleteFolder = false;
        if (createFolder) {
            deleteFolder = folder.delete();
        }
        // All four steps must succeed. For example, a dir that lets files be created but not
        // deleted reports false.
        isWritable = isWritable && deleteFile && createFolder && deleteFolder;
        return isWritable;
    }


    /**
     * Inside the decode callback, saveBitmap calls exactly one of these.
     */
    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Passes the capture's raw data and the rotation to CameraUtils.decodeBitmap. The copy and the
     * callback run inside its result lambda, so saveCallback hears nothing until decoding reports
     * back. A null bitmap from the decoder ends in onFail.
     */
    public static void saveBitmap(final Context context, PictureResult capturedFrame, int rotation, Uri uri, @NonNull SaveCallback saveCallback) {
        PhotoViewManager.getLogger().i("SaveFileFlow", "start: " + SystemClock.elapsedRealtime());
        CameraUtils.decodeBitmap(
                capturedFrame.getData(),
                -1,
                -1,
                new BitmapFactory.Options(),
                rotation,
                bitmap -> {
                    PhotoViewManager.getLogger().i("SaveFileFlow", "onbitmapcallback : " + SystemClock.elapsedRealtime());
                    if (copyBitmapToUri(context, bitmap, uri)) {
                        saveCallback.onSuccess();
                    } else {
                        saveCallback.onFail();
                    }
                }
        );
    }

    /**
     * Writes a JPEG at quality 100. Returns false for a null uri, a null bitmap, a null stream, a
     * failed compress or any exception. The stream is always closed, and a failed close does not
     * change the result.
     */
    public static boolean copyBitmapToUri(Context mContext, Bitmap sourceBitmap, Uri toUri) {
        PhotoViewManager.getLogger().i("SaveFileFlow", "start copyfile: " + SystemClock.elapsedRealtime());
        if (toUri == null) {
            return false;
        }
        if (sourceBitmap == null) {
            PhotoViewManager.getLogger().e("FileUtils", "sourceBitmap is null!!!");
            return false;
        }
        ContentResolver resolver = mContext.getContentResolver();


        OutputStream os = null;
        try {
            os = resolver.openOutputStream(toUri);
            if (os == null) {
                PhotoViewManager.getLogger().e("FileUtils", "os is null !!!");
                return false;
            }
            // compress signals failure by returning false rather than throwing, hence this
            // separate check.
            if (!sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                PhotoViewManager.getLogger().e("FileUtils", "compress failed !!!");
                return false;
            }
            PhotoViewManager.getLogger().i("SaveFileFlow", "end: " + SystemClock.elapsedRealtime());
        } catch (Exception e) {
            e.printStackTrace();
            PhotoViewManager.getLogger().e("FileUtils", "copy File Exception: " + e.getMessage());
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /***
     * 创建文件
     */
    public static void createFile(File propFile) throws IOException {
        // Creates an empty file by opening and closing a stream. Null and existing paths are
        // rejected with IllegalArgumentException. A missing parent or a denied write surfaces as
        // the IOException from FileOutputStream.
        if (propFile == null) {
            throw new IllegalArgumentException("file is null");
        }
        if (propFile.exists()) {
            throw new IllegalArgumentException("file already exists");
        }
        if (propFile.isDirectory()) {
            throw new IllegalArgumentException("file is directory");
        }
        FileOutputStream fs = new FileOutputStream(propFile);
        fs.close();

    }

    public static boolean createOrExistsDir(String filePath) {
        return createOrExistsDir(toFile(filePath));
    }

    /**
     * True when the path already is a directory or mkdirs creates it along with any missing
     * parents. False for null, when a regular file holds the name, or when mkdirs fails.
     */
    public static boolean createOrExistsDir(File file) {
        if (file == null) {
            PhotoViewManager.getLogger().d("FileUtils", "create Or Exists Dir file null result: ");
            return false;
        }
        if (file.exists()) {
            boolean result = file.isDirectory();
            PhotoViewManager.getLogger().d("FileUtils", "create Or Exists Dir file.isDirectory: " + result);
            return result;
        } else {
            boolean result = file.mkdirs();
            PhotoViewManager.getLogger().d("FileUtils", "create Or Exists Dir file.mkdirs(): " + result);
            return result;
        }
    }

    /***
     * 删除文件
     */
    public static boolean deleteFileOrDir(String filePath) {
        return deleteFileOrDir(toFile(filePath));
    }

    /**
     * 删除文件
     */
    public static boolean deleteFileOrDir(File file) {
        // Dispatches on isDirectory. A missing path is not a directory, so it goes to
        // deleteFileIfExists, which returns true.
        if (file == null) {
            return false;
        }

        if (file.isDirectory()) {
            return deleteDirRecursively(file);
        } else {
            return deleteFileIfExists(file);
        }
    }

    /**
     * 递归方式删除目录下的文件和文件夹
     */
    public static boolean deleteDirRecursively(File dirPath) {
        // A missing dir counts as deleted and a regular file gives false. Children are deleted
        // depth-first, and the first failure returns false and leaves the rest in place. If
        // listFiles returns null, the dir delete is tried directly.
        if (dirPath == null) return false;
        if (!dirPath.exists()) return true;
        if (!dirPath.isDirectory()) {
            return false;
        }
        File[] files = dirPath.listFiles();
        if (files == null || files.length == 0) {
            return dirPath.delete();
        }
        for (File file : files) {
            if (file.isFile()) {
                if (!file.delete()) return false;
            } else if (file.isDirectory()) {
                if (!deleteDirRecursively(file)) return false;
            }
        }
        return dirPath.delete();
    }

    /**
     * 如果文件存在则删除文件
     */
    public static boolean deleteFileIfExists(File file) {
        // True for a missing path or a regular file that was deleted. False for null, a directory
        // or a failed delete.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Uses Character.isWhitespace, so null, "" and a string of only spaces or tabs are blank, but
     * " a " is not.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static File toFile(String filePath) {
        return isBlank(filePath) ? null : new File(filePath);
    }

    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(File file) {
        if (file == null) return "";

        return getFileExtension(file.getPath());
    }

    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String filePath) {
        // Takes the text after the last dot only when that dot follows the last separator. So
        // "/a.b/c" gives "", "/a/c.jpg" gives "jpg", and a trailing dot gives "".
        if (isBlank(filePath)) return "";

        int extPosi = filePath.lastIndexOf('.');
        int slashPosi = filePath.lastIndexOf(File.separator);
        return (extPosi == -1 || slashPosi >= extPosi) ? "" : filePath.substring(extPosi + 1);
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File file) {
        // -1 marks a missing path or a directory, distinct from the 0 of an empty file.
        if (!isExistingFile(file)) return -1;

        return file.length();
    }

    /**
     * 获取文件名称
     */
    public static String getFileName(File file) {
        if (file == null) return "";

        return getFileName(file.getAbsolutePath());
    }

    /**
     * 获取文件名称
     */
    public static String getFileName(String filePath) {
        if (isBlank(filePath)) return "";

        // The text after the last separator, or the whole string if there is none. A trailing
        // separator gives "".
        int slashIndex = filePath.lastIndexOf(File.separator);
        return (slashIndex == -1) ? filePath : filePath.substring(slashIndex + 1);
    }

    /**
     * 是否存在文件
     */
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 是否存在文件
     */
    public static boolean isFileExists(String filePath) {
        return isFileExists(toFile(filePath));
    }

    /**
     * 是否存在文件夹
     */
    public static boolean isExistingDir(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    /**
     * 是否存在文件夹
     */
    public static boolean isExistingDir(String dirPath) {
        return isExistingDir(toFile(dirPath));
    }

    /**
     * 是否存在文件
     */
    public static boolean isExistingFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Adds a trailing separator to each path before comparing, so "/a/b" and "/a/b/" match. There
     * is no canonicalization, and a null argument throws NullPointerException.
     */
    public static boolean isSameDir(String dir1, String dir2) {
        if (!dir1.endsWith(File.separator)) {
            dir1 = dir1 + File.separator;
        }
        if (!dir2.endsWith(File.separator)) {
            dir2 = dir2 + File.separator;
        }

        return TextUtils.equals(dir1, dir2);
    }
}
