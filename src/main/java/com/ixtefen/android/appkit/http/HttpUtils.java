package com.ixtefen.android.appkit.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

/**
 * Plain blocking HTTP calls of the app kit; call them off the main thread.
 */
public final class HttpUtils {

  private static final int TIMEOUT_MS = 15000;

  private HttpUtils() {
  }

  /**
   * GETs the URL and returns the response body as UTF-8 text, or null when the server answers
   * with a status other than 2xx.
   */
  public static String get(String url) throws URISyntaxException, IOException {
    HttpURLConnection connection = (HttpURLConnection) new URI(url).toURL().openConnection();
    try {
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      connection.setRequestMethod("GET");
      int code = connection.getResponseCode();
      if (code < 200 || code >= 300) {
        return null;
      }
      try (InputStream in = connection.getInputStream()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
      }
    } finally {
      connection.disconnect();
    }
  }
}
