/*
 * Writes a single cookie into the WebView CookieManager, and clears WebView cookies while handing
 * the HTTP-layer cookie list back to HttpCookieUtils afterwards. Every failure in either method is
 * caught as a Throwable and only logged or printed, so callers get no signal that a write or clear
 * did not happen.
 */
package com.dalveren.app.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dalveren.addon.cookies.proto.Cookie2;
import com.dalveren.app.network.http.util.HttpCookieUtils;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public final class CookieUtils {

  public static void setCookies(final String url, final Cookie2 cookie) {
    try {
      // The header map holds one Set-cookie entry built from the cookie's header string, so the
      // loop below runs once.
      Map<String, List<String>> headers = new HashMap<>();
      headers.put("Set-cookie", Arrays.asList(cookie.toHeaderString()));
      for (Map.Entry<String, List<String>> mapEntry : headers.entrySet()) {
        if (TextUtils.isEmpty(mapEntry.getKey())) {
          continue;
        }
        final List<String> values = mapEntry.getValue();
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager == null) {
          continue;
        }

        // Below API 21 the writes are posted through TaskHandlers and the method moves on before
        // they run; no flush is called on that path.
        if (Build.VERSION.SDK_INT < 21) {
          TaskHandlers.postLight(new Runnable() {
            @Override
            public void run() {
              for (String value : values) {
                cookieManager.setCookie(url, value);
              }
            }
          });
          continue;
        }

        for (String value : values) {
          cookieManager.setCookie(url, value, null);
        }
        // flush persists the cookies just set on API 21 and up.
        cookieManager.flush();
      }
    } catch (Throwable e) {
      LogUtil.error("CookieUtils", "addCookieLikeRN:" + e);
    }
  }

  @SuppressWarnings("deprecation")
  public static void clearAllCookies() {
    try {
      CookieManager cookieManager = CookieManager.getInstance();
      // Read before any clearing so that the same list can be passed back to saveCookies at the
      // end; moving this call after the removes would change what is saved.
      List<Cookie> foundationCookie = HttpCookieUtils.loadCookies();
      cookieManager.removeAllCookie();
      cookieManager.removeSessionCookie();
      // removeAllCookies with a null callback and flush exist only from API 21; older devices rely
      // on the deprecated calls above and the sync below.
      if (Build.VERSION.SDK_INT >= 21) { // Android 5.0+
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
      }
      CookieSyncManager.getInstance().sync();
      HttpCookieUtils.saveCookies(foundationCookie);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
