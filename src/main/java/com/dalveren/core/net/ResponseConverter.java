package com.dalveren.core.net;

import androidx.annotation.NonNull;

import com.dalveren.core.net.data.CommonResponse;
import com.dalveren.networklib.response.ApiResponse;

/**
 * Converts a network response into a {@link CommonResponse}.
 */
public interface ResponseConverter<SOURCE> {

  /**
   * Must not return null: parseResponse reads the code without a check.
   */
  @NonNull
  <TARGET> CommonResponse<TARGET> convert(ApiResponse<SOURCE> response, Class targetClazz);

  Class<Object> getResponseType();
}
