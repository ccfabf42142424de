package com.dalveren.networklib.request.http.upload;

import java.util.Map;

import okhttp3.Headers;

/**
 * Headers of one multipart form part: its Content-Disposition (the form field and the file name)
 * and any extra headers.
 */
public final class ContentDispositionFactory {

  private ContentDispositionFactory() {
  }

  public static Headers create(String field, String fileName, Map<String, String> headers) {
    StringBuilder disposition = new StringBuilder("form-data; name=\"").append(field).append('"');
    if (fileName != null) {
      disposition.append("; filename=\"").append(fileName).append('"');
    }
    Headers.Builder builder = new Headers.Builder().add("Content-Disposition",
        disposition.toString());
    if (headers != null) {
      for (Map.Entry<String, String> header : headers.entrySet()) {
        builder.add(header.getKey(), header.getValue());
      }
    }
    return builder.build();
  }
}
