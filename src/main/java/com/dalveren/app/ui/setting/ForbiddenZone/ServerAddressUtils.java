/*
 * String helpers that turn typed server addresses into stored form. Both return "" for null or
 * whitespace-only input and trim otherwise.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.net.Uri;
import android.text.TextUtils;

public class ServerAddressUtils {
    /**
     * The port is appended only when it is non-empty and the host has no colon. ("a.com", "20443")
     * gives "a.com:20443". ("a.com:8080", "20443") keeps "a.com:8080".
     */
    public static String appendPort(String host, String port) {
        if (host == null) {
            return "";
        }

        host = host.trim();
        if (host.length() == 0) {
            return "";
        }

        if (!TextUtils.isEmpty(port) && !host.contains(":")) {
            host = host + ":" + port;
        }

        return host;
    }

    public static String normalizeUrlWithPort(String url, String port) {
        if (url == null) {
            return "";
        }

        url = url.trim();
        if (url.length() == 0) {
            return "";
        }

        if (!url.toLowerCase().startsWith("http")) {
            url = "http://" + url;
        }

        if (!url.endsWith("/")) {
            url = url + "/";
        }

        if (!TextUtils.isEmpty(port) && !url.substring("http://".length()).contains(":")) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.encodedAuthority(uri.getAuthority() + ":" + port);
            Uri newUri = builder.build();
            url = newUri.toString();
        }

        return url;
    }
}
