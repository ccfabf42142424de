/*
 * Logging hooks for a request and for its response; both bodies are empty, so calls to them have
 * no effect.
 */
package com.dalveren.network.http.other;

import com.dalveren.network.base.interfaces.RequestParams;

import okhttp3.Request;
import okhttp3.Response;

public class NetLogger {

  public static void logRequest(Request request, RequestParams requestParams, int rspCode, String rspMsg) {
  }

  public static void logResponse(Response rsp, RequestParams requestParams, Boolean success, String errorMsg) {
  }
}
