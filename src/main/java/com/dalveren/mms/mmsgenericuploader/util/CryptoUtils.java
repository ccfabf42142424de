package com.dalveren.mms.mmsgenericuploader.util;

import com.dalveren.sz.picuploadsdk.utils.TokenCipher;

/**
 * Turns the encrypted token / access key of an upload service certificate into its plain form with
 * the key sent alongside; the signature service encrypts them the same way for both upload SDKs.
 * Returns null when the value cannot be decrypted.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String transform(String encrypted, String key) {
        return TokenCipher.decrypt(encrypted, key);
    }
}
