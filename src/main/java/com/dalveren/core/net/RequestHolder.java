/*
 * Keeps the Pb3Request whose URL ProtoHttpListener uses for logging and monitoring.
 */
package com.dalveren.core.net;

import com.dalveren.network.http.pb3.Pb3Request;

public class RequestHolder {
  public Pb3Request response;

  public RequestHolder(Pb3Request response,
      ProtoHttpListener strategy) {
    this.response = response;
  }
}
