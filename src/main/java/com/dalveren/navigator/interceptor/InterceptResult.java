package com.dalveren.navigator.interceptor;

/**
 * Returned by Interceptor.intercept and holds no fields.
 */
public final class InterceptResult {

  // Always throws a NullPointerException.
  public final boolean isIntercepted() {
    throw null;
  }
}
