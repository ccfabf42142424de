package com.chinanetcenter.wcs.android.utils;

import java.nio.charset.StandardCharsets;
import android.util.Base64;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; URL-safe Base64 decoding of token parts.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String urlsafeDecodeString(String data) {
        if (data == null) {
            return null;
        }
        try {
            return new String(Base64.decode(data.trim(), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
