/*
 * Network helpers: isCancellation tells cancellation apart from other I/O failures by the
 * exception message, and safeEncode reduces a string to printable ASCII.
 */
package com.dalveren.network.http.other;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.URLEncoder;

public class NetUtils {
  /**
   * Cancellation is detected by message text: "Socket closed" on a SocketException, or "Canceled"
   * on any IOException.
   */
  public static boolean isCancellation(IOException e) {
    if (e instanceof SocketException && "Socket closed".equals(e.getMessage())) {
      return true;
    }
    if (e instanceof IOException && "Canceled".equals(e.getMessage())) {
      return true;
    }
    return false;
  }

  /**
   * Strips line breaks and URL-encodes the value if it contains control or non-ASCII characters.
   */
  public static String safeEncode(String src) {
    // Null and empty input return the literal text "null" rather than an empty string.
    if (TextUtils.isEmpty(src)) {
      return "null";
    }
    try {
      String safeStr = src.replace("\n", "");
      for (int i = 0, len = safeStr.length(); i < len; i++) {
        char oneChar = safeStr.charAt(i);
        // The first control or non-ASCII character encodes the whole newline-stripped string, so
        // "é x" becomes "%C3%A9+x" while "a b" is returned unchanged.
        if (oneChar <= 31 || oneChar >= 127) {
          src = URLEncoder.encode(safeStr, "UTF-8");
          return src;
        }
      }
      return safeStr;
    } catch (Exception e) {
      return "encode_name";
    }
  }
}
