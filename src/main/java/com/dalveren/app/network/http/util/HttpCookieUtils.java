package com.dalveren.app.network.http.util;

import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The app's own HTTP cookies: kept in a preference file so that they outlive a clear of the
 * WebView cookie store, and copied into that store.
 */
public final class HttpCookieUtils {

    private static final String TAG = "HttpCookieUtils";
    private static final String PREFS = "http_cookie_store";
    private static final String KEY_COOKIES = "cookies";

    /** Set once a React page has read the cookies. */
    public static volatile boolean cookieRequested;

    private HttpCookieUtils() {
    }

    public static void setCookieRequested(boolean requested) {
        cookieRequested = requested;
    }

    private static SharedPreferences prefs() {
        return ShopeeApplication.getPref(PREFS);
    }

    private static HttpUrl urlOf(Cookie cookie) {
        return new HttpUrl.Builder()
                .scheme(cookie.secure() ? "https" : "http")
                .host(cookie.domain())
                .encodedPath(cookie.path())
                .build();
    }

    /** The kept cookies that have not expired. */
    public static List<Cookie> loadCookies() {
        List<Cookie> cookies = new ArrayList<>();
        Set<String> lines = prefs().getStringSet(KEY_COOKIES, null);
        if (lines == null) {
            return cookies;
        }
        long now = System.currentTimeMillis();
        for (String line : lines) {
            int tab = line.indexOf('\t');
            if (tab < 0) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(line.substring(0, tab));
            Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
            if (cookie != null && cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /** Keeps these cookies (replacing the kept ones) and copies them into the WebView store. */
    public static void saveCookies(List<Cookie> cookies) {
        Set<String> lines = new HashSet<>();
        for (Cookie cookie : cookies) {
            lines.add(urlOf(cookie) + "\t" + cookie);
        }
        prefs().edit().putStringSet(KEY_COOKIES, lines).apply();
        writeToWebView(cookies);
    }

    /** Copies the kept cookies into the WebView store. */
    public static void syncCookies() {
        writeToWebView(loadCookies());
    }

    private static void writeToWebView(List<Cookie> cookies) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            for (Cookie cookie : cookies) {
                cookieManager.setCookie(urlOf(cookie).toString(), cookie.toString());
            }
            cookieManager.flush();
        } catch (Exception e) {
            LogUtil.error(TAG, "writeToWebView: " + e);
        }
    }
}
