/*
 * Two-step builder: setParams attaches the parameters, then build produces the request.
 */
package com.dalveren.network.base.interfaces;

public interface RequestBuilder {

  RequestBuilder setParams(RequestParams params);

  NetRequest build();
}
