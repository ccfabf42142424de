/*
 * Computes a file's MD5 digest as lowercase hex. A one-element boolean array reports success, so
 * the single String return can hold either the hash or the stack trace text of the failure.
 */
package com.dalveren.video.feedvideolibrary.upload.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();


    /**
     * The caller must pass an array of length at least one; on any failure it returns the error
     * text with success[0] false.
     */
    public static String computeFileMd5(File file, boolean[] success) {
        InputStream is = null;
        String errInfo;
        try {
            is = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // The file is hashed in 8192-byte chunks, and only the bytes actually read go into the
            // digest.
            while ((len = is.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }

            try {
                is.close();
            } catch (Exception ex) {
                ;
            }

            success[0] = true;
            return toHexString(digest.digest());
        } catch (IOException ex) {
            errInfo = Log.getStackTraceString(ex);
        } catch (NoSuchAlgorithmException ex) {
            errInfo = Log.getStackTraceString(ex);
        } catch (Exception ex) {
            errInfo = Log.getStackTraceString(ex);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable th) {
                // An exception while closing replaces any earlier error text, but on the success
                // path the hash has already been chosen as the return value.
                errInfo = Log.getStackTraceString(th);
            }
        }

        success[0] = false;
        return errInfo;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Each byte becomes two hex characters; for example, 0xA7 gives (b >> 4) & 0x0f = 10,
            // which is 'a', and b & 0x0f = 7, so the output is "a7". The mask removes the sign
            // bits added by the shift.
            hexString.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return hexString.toString();
    }
}
