package com.dalveren.networklib.request;

import androidx.annotation.Nullable;

import com.dalveren.networklib.config.CacheType;

import java.lang.reflect.Type;

/**
 * Contract between a request description and the network layer: building, caching and
 * cancellation.
 */
public interface NetRequest<R> extends Cancelable {

  Type getResponseType();

  CacheType getCacheType();

  void setCall(@Nullable CallHolder call);
  RequestHolder build();

  default RequestHolder getRequestHolder() {
    return build();
  }
  String getCacheKey();
}
