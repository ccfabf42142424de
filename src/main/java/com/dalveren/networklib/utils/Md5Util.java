/*
 * Computes the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes and returns null if the
 * algorithm or the encoding is unavailable.
 */
package com.dalveren.networklib.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.dalveren.networklib.log.NetworkLogger;

public class Md5Util {

    public static char hexDigits[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String s) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        try {
            messageDigest.update(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            NetworkLogger.error("MD5Util", "md5 error :" + e.toString());
            return null;
        }

        byte[] hashBytes = messageDigest.digest();
        return toHex(hashBytes);
    }

    public static String toHex(byte[] byteArray) {
        // Each byte yields two characters, so the 16-byte digest becomes a 32-character string.
        char resultCharArray[] = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // The byte is sign-extended to int, but masking after the shift keeps only the high
            // nibble: 0xAB becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to 0xA, giving 'a',
            // and the low nibble gives 'b'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray);
    }
}
