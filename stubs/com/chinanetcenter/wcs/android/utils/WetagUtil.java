package com.chinanetcenter.wcs.android.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; the content hash the server reports for a file: SHA-1 of each 4 MB block; one block gives 0x16
 * and its digest, several give 0x96 and the SHA-1 of the block digests; URL-safe Base64.
 */
public final class WetagUtil {

    private static final int BLOCK = 4 * 1024 * 1024;

    private WetagUtil() {
    }

    public static String getEtagHash(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream digests = new ByteArrayOutputStream();
            byte[] buffer = new byte[BLOCK];
            int blocks = 0;
            byte[] last = null;
            while (true) {
                int read = 0;
                while (read < BLOCK) {
                    int n = in.read(buffer, read, BLOCK - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                if (read == 0 && blocks > 0) {
                    break;
                }
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(buffer, 0, read);
                last = sha1.digest();
                digests.write(last);
                blocks++;
                if (read < BLOCK) {
                    break;
                }
            }
            byte[] out = new byte[21];
            if (blocks == 1) {
                out[0] = 0x16;
                System.arraycopy(last, 0, out, 1, 20);
            } else {
                out[0] = (byte) 0x96;
                System.arraycopy(MessageDigest.getInstance("SHA-1").digest(digests.toByteArray()), 0, out, 1, 20);
            }
            return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
