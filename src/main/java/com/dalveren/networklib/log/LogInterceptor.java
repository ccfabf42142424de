package com.dalveren.networklib.log;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import com.dalveren.networklib.config.NetworkConfig;

/**
 * OkHttp interceptor that logs each call according to a bit mask of LEVEL_* flags; logging errors
 * are caught so they never fail the call.
 */
public class LogInterceptor implements Interceptor {
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * volatile so a level set from another thread is seen by the next intercepted call.
   */
  public volatile int logLevel;

  public NetworkConfig config;

  public LogInterceptor(@NonNull NetworkConfig config) {
    logLevel = LEVEL_BASIC;
    this.config = config;

  }

  /**
   * 0x1  0x10  0x100
   * URL    HEADER  BODY
   */
  /**
   * No logs.
   */
  public static final int LEVEL_NONE = 0;
  /**
   * Logs request and response lines.
   *
   * <p>Example:
   * <pre>{@code
   * --> POST /greeting http/1.1 (3-byte body)
   *
   * <-- 200 OK (22ms, 6-byte body)
   * }</pre>
   */
  public static final int LEVEL_BASIC = 0x1;
  /**
   * Logs request and response lines and their respective headers.
   *
   * <p>Example:
   * <pre>{@code
   * --> POST /greeting http/1.1
   * Host: example.com
   * Content-Type: plain/text
   * Content-Length: 3
   * --> END POST
   *
   * <-- 200 OK (22ms)
   * Content-Type: plain/text
   * Content-Length: 6
   * <-- END HTTP
   * }</pre>
   */
  public static final int LEVEL_HEADERS = 0x10;

  /**
   * Logs request and response lines and their respective headers and bodies (if present).
   *
   * <p>Example:
   * <pre>{@code
   * --> POST /greeting http/1.1
   * Host: example.com
   * Content-Type: plain/text
   * Content-Length: 3
   *
   * Hi?
   * --> END GET
   *
   * <-- 200 OK (22ms)
   * Content-Type: plain/text
   * Content-Length: 6
   *
   * Hello!
   * <-- END HTTP
   * }</pre>
   */
  public static final int LEVEL_BODY = 0x100;


  public int getLogLevel() {
    return logLevel;
  }


  @Override
  public Response intercept(Chain chain) throws IOException {
    // Read once so all three flags for this call come from the same value.
    int logLevel = getLogLevel();
    Request request = chain.request();
    // LEVEL_NONE skips all logging, including the timing.
    if (logLevel == LEVEL_NONE) {
      return chain.proceed(request);
    } else {
      // Flags are hex bits, e.g. BASIC|HEADERS is 0x11 (17) and all three together are 0x111
      // (273).
      boolean logUrl = (logLevel & LEVEL_BASIC) > 0;
      boolean logBody = (logLevel & LEVEL_BODY) > 0;
      boolean logHeaders = (logLevel & LEVEL_HEADERS) > 0;
      logRequest(request, chain, logUrl, logBody, logHeaders);

      // The timer starts after the request is logged, so request logging is not counted in the
      // reported duration.
      long startNs = System.nanoTime();
      Response response;
      // A failed call is logged and rethrown unchanged; no response line is written for it.
      try {
        response = chain.proceed(request);
      } catch (Exception exception) {
        NetworkLogger.error("NetworkLog", "<-- HTTP FAILED: " + exception);

        throw exception;
      }
      logResponse(response, chain, logUrl, logBody, logHeaders, startNs);
      return response;
    }
  }

  /******************************************** request ***********************************************/
  public void logRequest(Request request, Chain chain, boolean logUrl, boolean logBody, boolean logHeaders) {
    // Any Throwable while logging is caught, so request logging cannot break the call.
    try {
      RequestBody requestBody = request.body();
      boolean hasRequestBody = requestBody != null;
      Connection connection = chain.connection();
      String requestStartMessage = "--> " + request.method() + ((logUrl ? " " + request.url() : "") + (connection != null ? " " + connection.protocol() : ""));
      // The size is shown inline only when no header or body logging follows; an unknown length
      // prints as "(-1-byte body)".
      if (!logHeaders && !logBody && hasRequestBody) {
        requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
      }
      NetworkLogger.info("NetworkLog", requestStartMessage);
      if (logHeaders) {
        boolean hasContentType = false;
        boolean hasContentLength = false;
        // Content-Type and Content-Length come from the body; the flags make logRequestHeaders
        // skip the same headers so they are not printed twice.
        if (hasRequestBody) {
          if (requestBody.contentType() != null) {
            NetworkLogger.info("NetworkLog", "Content-Type: " + requestBody.contentType());
            hasContentType = true;
          }

          if (requestBody.contentLength() != -1L) {
            NetworkLogger.info("NetworkLog", "Content-Length: " + requestBody.contentLength());
            hasContentLength = true;
          }
        }

        logRequestHeaders(request.headers(), hasContentType, hasContentLength);
      }

      // An encoded body is never read; a media or multipart body is skipped before reading, and no
      // END line is written for it.
      if (logBody && hasRequestBody) {
        if (isEncodedBody(request.headers())) {
          NetworkLogger.info("NetworkLog", "--> END " + request.method() + " (encoded body omitted)");
        } else if (isMediaBody(requestBody)) {
          // media and multipart bodies are not logged
        } else if (logRequestBody(requestBody)) {
          NetworkLogger.debug("NetworkLog", "--> END " + request.method() + " (" + requestBody
              .contentLength() + "-byte body)");
        } else {
          NetworkLogger.debug("NetworkLog", "--> END " + request.method() + " (binary " + requestBody
              .contentLength() + "-byte body omitted)");
        }
      } else {
        NetworkLogger.info("NetworkLog", "--> END " + request.method());
      }

    } catch (Throwable e) {
      NetworkLogger.errorWithThrowable("NetworkLog", "logRequest fail ", e);

    }

  }

  /**
   * Matches only the top-level type, e.g. "image" from image/png, case-insensitively; a null body
   * or content type gives false.
   */
  public final boolean isMediaBody(RequestBody requestBody) {
    if (requestBody != null) {
      MediaType contentType = requestBody.contentType();
      if (contentType != null) {
        String contentTypeStr = contentType.type();
        if (contentTypeStr.toLowerCase().contains("multipart") || contentTypeStr.toLowerCase().contains("image") || contentTypeStr.toLowerCase().contains("video") || contentTypeStr.toLowerCase().contains("audio")) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Writes the whole body into a separate buffer for logging; returns false when it looks binary.
   */
  public boolean logRequestBody(RequestBody requestBody) throws IOException {
    final Buffer buffer = new Buffer();
    requestBody.writeTo(buffer);
    Charset charset = UTF8;
    MediaType contentType = requestBody.contentType();
    if (contentType != null) {
      // Uses the charset named by the content type, falling back to UTF-8.
      charset = contentType.charset(UTF8);
    }
    if (isPlainText(buffer)) {
      NetworkLogger.debug("NetworkLog", buffer.readString(charset));
      return true;
    } else {
      return false;
    }
  }

  /**
   * Heuristic: only a prefix of at most 64 bytes is examined, and at most 16 values from it.
   */
  public static boolean isPlainText(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
      buffer.copyTo(prefix, 0L, byteCount);

      for (int i = 0; i < 16 && !prefix.exhausted(); ++i) {
        int codePoint = prefix.readUtf8CodePoint();
        // An ISO control character that is not whitespace marks the data binary; tabs and newlines
        // pass.
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }

      return true;
    } catch (EOFException e) {
      return false;
    }
  }


  /**
   * Skips the content headers already logged from the body, and the token header so its value
   * stays out of the log.
   */
  public void logRequestHeaders(Headers headers, boolean log_content_type, boolean log_content_length) {
    // The token header name comes from the token provider, or "A-Token" when none is set; compared
    // case-insensitively.
    final String tokenHeader = config.getTokenProvider() != null ?
        config.getTokenProvider().getKey() : "A-Token";

    int i = 0;
    for (int count = headers.size(); i < count; ++i) {
      String headerName = headers.name(i);
      if (log_content_type && "Content-Type".equalsIgnoreCase(headerName)) {
        continue;
      }

      if (log_content_length && "Content-Length".equalsIgnoreCase(headerName)) {
        continue;
      }
      if (tokenHeader.equalsIgnoreCase(headerName)) {
        continue;
      }

      logHeader(headers, i);
    }
  }

  /**
   * Any Content-Encoding other than identity or gzip counts as encoded; gzip is not, since the
   * response side decompresses it for logging.
   */
  public static boolean isEncodedBody(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
  }

  /******************************************** response ***********************************************/

  public void logResponse(Response response, Chain chain, boolean logUrl, boolean logBody, boolean logHeader, long startNs) {
    // Throwables are caught so response logging never replaces the response with an error.
    try {
      // Duration covers chain.proceed only.
      long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
      ResponseBody responseBody = response.body();

      long contentLength = responseBody.contentLength();
      // contentLength is -1 when unknown, giving "unknown-length"; the size is left out of the
      // first line when headers are logged.
      String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
      String responseStartMessage = "<-- " + response.code() + (response.message()
          .isEmpty() ? "" : " " + response.message()) + (logUrl ? " " + response.request().url() : "") + " (" + tookMs + "ms" + (logHeader ? "" : ", " + bodySize + " body") + ')';
      NetworkLogger.info("NetworkLog", responseStartMessage);
      Headers headers = response.headers();
      if (logHeader) {
        logResponseHeaders(headers);
      }

      // HttpHeaders.hasBody rules out responses that carry no body, e.g. replies to HEAD requests.
      if (logBody && HttpHeaders.hasBody(response)) {
        if (isEncodedBody(response.headers())) {
          NetworkLogger.info("NetworkLog", "<-- END HTTP (encoded body omitted)");
        } else {
          final BufferedSource source = responseBody.source();
          // Loads the entire body into the source's buffer without consuming it, so the caller can
          // still read the response; large bodies are held in memory.
          source.request(Long.MAX_VALUE);
          Buffer buffer = source.buffer();
          Long gzippedLength = null;
          // Decompresses a clone, leaving the original gzip bytes in place for the caller's
          // reader.
          if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
            gzippedLength = buffer.size();

            GzipSource gzippedResponseBody = null;

            try {
              gzippedResponseBody = new GzipSource(buffer.clone());
              buffer = new Buffer();
              buffer.writeAll(gzippedResponseBody);
            } finally {
              if (gzippedResponseBody != null) {
                gzippedResponseBody.close();
              }

            }
          }

          if (!logResponseBody(responseBody, buffer)) {
            NetworkLogger.debug("NetworkLog", "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
          } else {
            if (gzippedLength != null) {
              NetworkLogger.info("NetworkLog", "<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
            } else {
              NetworkLogger.info("NetworkLog", "<-- END HTTP (" + buffer.size() + "-byte body)");
            }
          }
        }
      } else {
        NetworkLogger.info("NetworkLog", "<-- END HTTP");
      }
    } catch (Throwable e) {
      NetworkLogger.errorWithThrowable("NetworkLog", "logResponse fail ", e);

    }

  }

  public void logResponseHeaders(Headers headers) {
    int i = 0;

    for (int count = headers.size(); i < count; ++i) {
      logHeader(headers, i);
    }

  }

  /**
   * Reads from a clone so the shared buffer stays unread; returns false only for a binary-looking
   * body.
   */
  public boolean logResponseBody(ResponseBody responseBody, Buffer buffer) {
    Charset charset = UTF8;
    MediaType contentType = responseBody.contentType();
    long contentLength = responseBody.contentLength();
    if (contentType != null) {
      charset = contentType.charset(UTF8);
    }

    if (!isPlainText(buffer)) {
      return false;
    } else {
      // A declared length of 0 skips the read; an unknown length of -1 is still logged.
      if (contentLength != 0L) {
        Buffer clone = buffer.clone();
        String str = clone.readString(charset);
        if (str != null) {
          NetworkLogger.debug("NetworkLog", str);
        }

      }
      return true;
    }
  }

  /**************************** common****************************/

  public final void logHeader(Headers headers, int i) {
    String value = headers.value(i);
    value = headers.name(i) + ": " + value;
    NetworkLogger.info("NetworkLog", value);
  }
}
