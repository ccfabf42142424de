/*
 * Turns a URL string, at construction, into a route type, a path and typed JSON query parameters.
 * http and https URLs become plain web routes with the whole URL as the path and no params. Other
 * URLs take their type from a leading path segment, keep the remaining segments as the path and
 * convert query pairs through addQueryParam. Any exception during parsing marks the route invalid.
 */
package com.dalveren.navigator.routing;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

public
class UrlRoute {

  public static final int TYPE_NATIVE = 0;

  public static final int TYPE_RN = 1;

  public static final int TYPE_UNKNOWN = -1;

  public static final int TYPE_PLAIN_WEB = 3;

  public String url;

  public JsonObject params;

  public boolean valid;

  public String path;

  public int type;

  public Uri uri;

  /**
   * All fields are set by parse before the constructor returns; after a failed parse, params or
   * path may still be null.
   */
  public UrlRoute(String url) {
    this.url = url;
    parse();
  }

  public String getUrl() {
    return url;
  }

  public JsonObject getParams() {
    return params;
  }

  public String getPath() {
    return path;
  }

  public int getType() {
    return type;
  }

  public Uri getUri() {
    return uri;
  }

  /**
   * 解析失败时 valid = false；http 或 https 的 url: type = 3 & valid = true；
   * native/n 开头: type = 0，react-native/rn 开头: type = 1；其余 type = -1。
   * 只有 valid = true 且 type != -1 时才合法
   */
  public boolean isValid() {
    return valid && type != -1;
  }

  public final void parse() {
    try {
      uri = Uri.parse(url);
      if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
        type = TYPE_PLAIN_WEB;
        params = new JsonObject();
        path = url;
        valid = true;
        return;
      }
      type = TYPE_UNKNOWN;
      List<String> pathSegments = uri.getPathSegments();
      // The type marker needs at least two segments: with path segments n and user the type is
      // native, while a lone n stays unknown.
      if (pathSegments.size() >= 2) {
        String startSegment = pathSegments.get(0);
        if ("native".equals(startSegment) || "n".equals(startSegment)) {
          type = TYPE_NATIVE;
        } else if ("react-native".equals(startSegment) || "rn".equals(startSegment)) {
          type = TYPE_RN;
        }
      }

      // Known types skip their marker segment; unknown types keep every segment in the path.
      int start = type == TYPE_UNKNOWN ? 0 : 1;

      StringBuilder sb = new StringBuilder();
      // Segments are joined with slashes and no leading slash, so the segments n, user and profile
      // give the path user/profile.
      for (int i = start; i < pathSegments.size(); i++) {
        sb.append(pathSegments.get(i));
        if (i < pathSegments.size() - 1) {
          sb.append("/");
        }
      }
      path = sb.toString();
      params = parseQuery(uri);
      valid = true;
    } catch (Exception e) {
      valid = false;
      onParseFailed();
    }
  }

  public final void onParseFailed() {

  }

  /**
   * A two-character suffix starting with "." on the key selects the value type
   * (.d double, .i int or long, .b boolean); any other such suffix stores the value
   * as a string under the key without the suffix.
   */
  public final void addQueryParam(JsonObject params, String key, String value) {
    boolean addValue = false;

    // Keys of two characters or fewer, such as .d itself, are never treated as suffixed and are
    // stored as given.
    if (key.length() > 2) {
      String ext = key.substring(key.length() - 2);
      String realKey = key.substring(0, key.length() - 2);

      if (ext.startsWith(".")) {
        switch (ext) {
          case ".d":
            try {
              params.addProperty(realKey, Double.valueOf(value));
              addValue = true;
            } catch (Exception ignored) {
            }
            break;

          case ".i":
            try {
              // Example: count.i=5 stores int 5 under count; count.i=9999999999 overflows Integer
              // and is stored as a Long; count.i=abc fails both conversions and falls through to
              // the raw key count.i.
              params.addProperty(realKey, Integer.valueOf(value));
              addValue = true;
            } catch (Exception ignored) {
              try {
                params.addProperty(realKey, Long.valueOf(value));
                addValue = true;
              } catch (Exception ignored1) {
              }
            }
            break;

          case ".b":
            try {
              // Boolean.valueOf does not throw; any text other than true, ignoring case, becomes
              // false.
              params.addProperty(realKey, Boolean.valueOf(value));
              addValue = true;
            } catch (Exception ignored) {
            }
            break;
          case ".j":
          case ".s":
          default:
            params.addProperty(realKey, value);
            addValue = true;
            break;
        }
      }
    }

    // Reached when the key had no dot suffix or a numeric conversion failed; the string value is
    // then kept under the full key.
    if (!addValue) {
      params.addProperty(key, value);
    }
  }

  public final JsonObject parseQuery(Uri uri) {
    JsonObject params = new JsonObject();
    Set<String> queryKeys = uri.getQueryParameterNames();
    if (queryKeys != null) {
      for (String key : queryKeys) {
        String value = uri.getQueryParameter(key);
        addQueryParam(params, key, value);
      }
    }
    return params;
  }
}
