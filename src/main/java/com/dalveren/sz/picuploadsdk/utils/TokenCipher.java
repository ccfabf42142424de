package com.dalveren.sz.picuploadsdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the upload token and access key sent by the signature service: Base64 of a 16-byte IV
 * followed by AES/CBC/PKCS5 cipher text, with the key taken from SHA-256 of the salt (first 16
 * bytes). Returns null when the input cannot be decrypted.
 */
public final class TokenCipher {

    private TokenCipher() {
    }

    public static String decrypt(String encrypted, String salt) {
        if (TextUtils.isEmpty(encrypted) || TextUtils.isEmpty(salt)) {
            return null;
        }
        try {
            byte[] all = Base64.decode(encrypted, Base64.DEFAULT);
            if (all.length <= 16) {
                return null;
            }
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest(salt.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
            byte[] plain = cipher.doFinal(all, 16, all.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
