package com.dalveren.app.manager;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Transforms a text by a named method for the web and React pages: "base64" encodes it, any
 * message digest name ("md5", "sha1", "sha256", ...) hashes it to lower-case hex. Null when the
 * text or method is missing or the method is unknown.
 */
public class AegisTextTransformer {

    public String transform(String text, String method) {
        if (text == null || method == null) {
            return null;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        String name = method.trim().toLowerCase(Locale.US);
        if (name.equals("base64")) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        try {
            byte[] digest = MessageDigest.getInstance(name.replace("sha", "sha-").replace("sha--", "sha-")).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
