/*
 * Lets OkHttp read and write cookies through the WebView CookieManager, so HTTP calls and WebViews
 * share one cookie store. loadForRequest syncs stored cookies once on the first request, then
 * parses the manager's cookie string for the URL; saveFromResponse writes each response cookie
 * back under the request URL. A missing CookieManager makes loads empty and saves do nothing.
 */
package com.dalveren.app.util;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.dalveren.app.network.http.util.HttpCookieUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WebViewCookieJar implements CookieJar {

  /**
   * Cleared on the first load so the sync runs once per jar instance.
   */
  public boolean firstLoad = true;

  public final CookieManager getCookieManager() {
    try {
      // Any exception from getInstance becomes null, which callers treat as no cookie manager.
      return CookieManager.getInstance();
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
    // Sync the stored cookies once, before the first request.
    if (firstLoad) {
      firstLoad = false;
      HttpCookieUtils.syncCookies();
    }

    CookieManager cookieManager = getCookieManager();
    if (cookieManager == null) {
      return Collections.emptyList();
    }

    String cookie = cookieManager.getCookie(url.toString());
    if (cookie == null || cookie.isEmpty()) {
      return Collections.emptyList();
    }

    // The manager returns one name=value list; a=1; b=2 splits into two pieces, each parsed
    // against the URL, and pieces OkHttp cannot parse are dropped.
    String[] cookieHeaders = cookie.split(";");
    List<Cookie> cookies = new ArrayList<>();

    for (String header : cookieHeaders) {
      Cookie parsedCookie = Cookie.parse(url, header);

      if (parsedCookie != null) {
        cookies.add(parsedCookie);
      }
    }
    return cookies;
  }

  @Override
  public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
    CookieManager cookieManager = getCookieManager();
    if (cookieManager == null) {
      return;
    }
    String cookieString = url.toString();
    for (Cookie cookie : cookies) {
      // Each cookie's toString gives its Set-Cookie form, keeping attributes such as expiry and
      // path.
      cookieManager.setCookie(cookieString, cookie.toString());
    }
  }
}
