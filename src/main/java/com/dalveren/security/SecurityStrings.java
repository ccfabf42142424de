package com.dalveren.security;

import com.dalveren.security.strings.crypto.StringDecryptor;

/**
 * Static entry point that delegates to StringDecryptor
 */
public final class SecurityStrings {
    private static final StringDecryptor decryptor = new StringDecryptor();

    /**
     * Process data with given key
     * 
     * @param encryptedData input data
     * @param key key for the data
     * @return resulting string
     */
    public static String process(String encryptedData, String key) {
        // Returns whatever StringDecryptor.decrypt yields for this pair, with no caching here.
        return StringDecryptor.decrypt(encryptedData, key);
    }
}
