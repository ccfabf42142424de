package com.dalveren.app.network.http.util;

import com.dalveren.app.util.ServerConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The CSRF token of a site: a random value kept as the site's "csrftoken" cookie (through
 * HttpCookieUtils) and sent back in the X-CSRFToken header.
 */
public final class CsrfUtil {

    private static final String COOKIE_NAME = "csrftoken";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private CsrfUtil() {
    }

    /** The kept token for this URL, or null. */
    public static synchronized String getCsrfTokenForUrl(HttpUrl url) {
        for (Cookie cookie : HttpCookieUtils.loadCookies()) {
            if (COOKIE_NAME.equals(cookie.name()) && cookie.matches(url)) {
                return cookie.value();
            }
        }
        return null;
    }

    /** Keeps the token as the csrftoken cookie of the URL's host, replacing an older one. */
    public static synchronized void setCsrfTokenForUrl(HttpUrl url, String token) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : HttpCookieUtils.loadCookies()) {
            if (!(COOKIE_NAME.equals(cookie.name()) && cookie.matches(url))) {
                cookies.add(cookie);
            }
        }
        cookies.add(new Cookie.Builder().name(COOKIE_NAME).value(token).domain(url.host()).path("/").build());
        HttpCookieUtils.saveCookies(cookies);
    }

    public static String generateCsrfToken() {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** The mall site's token, made and kept on first use. */
    public static synchronized String getCsrfToken() {
        HttpUrl url = HttpUrl.get(ServerConfig.MALL_URL);
        String token = getCsrfTokenForUrl(url);
        if (token == null || token.isEmpty()) {
            token = generateCsrfToken();
            setCsrfTokenForUrl(url, token);
        }
        return token;
    }
}
