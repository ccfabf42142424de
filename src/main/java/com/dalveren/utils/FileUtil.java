/*
 * Reads a whole file from the application's assets into a byte array by copying it through a 1 KB
 * buffer. Any failure, including a missing asset, is logged and yields null.
 */
package com.dalveren.utils;

import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;
import com.dalveren.util.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Read assets bytes.
     *
     * @param fileName assets file name
     * @return bytes of the file
     */
    @Nullable
    public static byte[] readAssetBytes(String fileName) {
        LogUtil.info(TAG, "getConfigBytesByFile");

        byte[] buf = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        try (InputStream fin = AppContextHolder.getContext().getAssets().open(fileName)) {
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, and the last chunk may be shorter than
            // 1024 bytes, so only len bytes are written each time.
            while ((len = fin.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fin.close();
            buf = bos.toByteArray();
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
            buf = null;
        } finally {
            try {
                bos.close();
            } catch (Throwable e) {
                LogUtil.logException(TAG, e);
            }
        }
        return buf;
    }
}
