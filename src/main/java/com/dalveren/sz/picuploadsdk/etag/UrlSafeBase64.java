package com.dalveren.sz.picuploadsdk.etag;

import android.util.Base64;

/**
 * URL-safe Base64 ('-' and '_' instead of '+' and '/'), on one line.
 */
public final class UrlSafeBase64 {

    private UrlSafeBase64() {
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
