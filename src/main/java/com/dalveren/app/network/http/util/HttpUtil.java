package com.dalveren.app.network.http.util;

/**
 * HTTP session steps tied to the user's login.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /** After a login the kept HTTP cookies of the new session are copied into the WebView store. */
    public static void onUserLogin() {
        HttpCookieUtils.syncCookies();
    }
}
