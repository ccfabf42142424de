/*
 * Generic request base exposing a request-type getter, which NetEngine reads before dispatching.
 */
package com.dalveren.network.base;

import com.dalveren.network.NetEngine;

public class BaseRequest<T> {

  public NetEngine.RequestType getRequestType() {
    throw null;
  }

}
