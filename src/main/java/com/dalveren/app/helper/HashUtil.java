/*
 * Turns data into lowercase hex digests: MD5 of a content URI's stream, of a string or of a byte
 * array, and SHA-256 of bytes or a string. Every digest is rendered through toHex, two characters
 * per byte; failures give null from the MD5 methods and an empty result from SHA-256.
 */
package com.dalveren.app.helper;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.ext.StreamUtil;

import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {


    @Nullable
    public static String md5OfUri(Context context, Uri uri) {
        MessageDigest digest = null;
        DigestInputStream inputStream = null;
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            digest = MessageDigest.getInstance("MD5");
            inputStream = new DigestInputStream(is, digest);
            byte[] buffer = new byte[2048];
            // Reading is what drives the digest, since the DigestInputStream feeds each byte it
            // passes; the loop ends when read returns -1 at end of stream.
            while (inputStream.read(buffer) > 0) {
                //noop
            }
            return toHex(digest.digest());
        } catch (Throwable e) {

        } finally {
            if (inputStream != null) {
                StreamUtil.closeQuietly(inputStream);
            }
        }
        // Any Throwable while opening or reading ends here with null.
        return null;
    }

    public static String md5Hex(String string) {
        // getBytes uses the platform default charset, so non-ASCII text is hashed as those encoded
        // bytes.
        byte[] input = string.getBytes();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        digest.update(input);
        return toHex(digest.digest());
    }

    public static String md5Hex(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        digest.update(data);
        return toHex(digest.digest());
    }

    @NonNull
    public static String sha256Hex(String input) {
        return toHex(sha256(input.getBytes()));
    }

    @NonNull
    public static byte[] sha256(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty array makes sha256Hex return an empty string rather than null.
            return new byte[0];
        }
        digest.update(data);
        return digest.digest();
    }

    public static String toHex(byte[] data){
        final char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        char[] workBuf = new char[data.length * 2];

        int i = 0;
        for (byte b : data) {
            // Each byte gives two digits, high nibble first; the shift works on the sign-extended
            // int and the mask keeps four bits, so byte -1 (0xFF) gives "ff" and 0x0A gives "0a".
            workBuf[i++] = digits[(b >>> 4) & 0xf];
            workBuf[i++] = digits[b & 0xf];
        }
        return new String(workBuf);
    }
}
