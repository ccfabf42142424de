/*
 * Carries the target URL and optional header map that GetRequest turns into an OkHttp request.
 */
package com.dalveren.network.http.get;

import com.dalveren.network.base.interfaces.RequestParams;

import java.util.Map;

public class GetRequestParams implements RequestParams {

  public Map<String, String> headers;

  public String url;

  public Map<String, String> getHeaders() {
    return headers;
  }

  public String getUrl() {
    return url;
  }
}
