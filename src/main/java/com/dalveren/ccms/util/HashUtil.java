/*
 * Hex-encoded MD5 and SHA-256 hashing for files, strings and byte arrays, with errors logged
 * through CcmsLogger instead of thrown. stringMd5 encodes to UTF-8 and hands off to bytesMd5. Both
 * MD5 paths finish in toHex, which writes two lowercase hex characters per byte. On failure,
 * fileMd5 returns null and sha256 returns "". The MD5 helpers return "" for empty input and null
 * when MD5 is unavailable.
 */
package com.dalveren.ccms.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String fileMd5(File file) {
        MessageDigest digest;
        String hash = null;
        FileInputStream is = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            // Reading in 8192-byte chunks hashes large files without loading them whole; hash
            // stays null if opening or reading fails.
            byte[] buffer = new byte[8192];
            int bytesRead = 0;
            while ((bytesRead = is.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }
            hash = toHex(digest.digest());
        } catch (Exception e) {
            CcmsLogger.logErrorWithThrowable("HashUtil", e);
        } finally {
            // is stays null when the file never opened, so close is tried only on an opened
            // stream; a close failure is logged without changing the returned hash.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    CcmsLogger.logErrorWithThrowable("HashUtil", e);
                }
            }
        }
        return hash;
    }

    public static String stringMd5(String str) {
        // Null or empty input returns "" instead of a digest.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] bytes = str.getBytes("UTF-8");
            return bytesMd5(bytes);
        } catch (UnsupportedEncodingException e) {
            CcmsLogger.logErrorWithThrowable("HashUtil", e);
        }
        return "";
    }

    public static String bytesMd5(byte[] data) {
        if (null == data || data.length <= 0) {
            return "";
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        digest.update(data);
        return toHex(digest.digest());
    }

    public static String sha256(final String strText) {
        String strResult = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // A null strText throws here and is caught, leaving the result "".
            messageDigest.update(strText.getBytes("UTF-8"));
            byte[] hashBytes = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < hashBytes.length; ++i) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"); single-digit
                // results such as 10 ("a") get a leading '0', so each byte is two characters, 64
                // in total.
                String hex = Integer.toHexString(0xFF & hashBytes[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            strResult = hexString.toString();
        } catch (Exception e) {
            CcmsLogger.logErrorWithThrowable("HashUtil", e);
        }
        return strResult;
    }

    public static String toHex(byte[] binaryData) {
        char[] chars = new char[binaryData.length * 2];
        int i = 0;
        for (byte binaryDatum : binaryData) {
            // >>> on a byte first widens it with its sign, so the & 0xF is needed: for 0xAB (-85)
            // the high index is 10 ('a') and the low index is 11 ('b'), giving "ab".
            chars[i++] = HEX_DIGITS[(binaryDatum >>> 4) & 0xF];
            chars[i++] = HEX_DIGITS[binaryDatum & 0xF];
        }
        return new String(chars);
    }
}
