package com.ixtefen.location.service;

/** Told by a {@link LocationSource} of each new fix and of its errors. */
public interface LocationCallback {
  void onLocationChanged();

  void onError(int code);
}
