/*
 * Keeps a caller-supplied TokenCallback, whose interface declares no methods. The constructor
 * throws NullPointerException if context is null.
 */
package com.dalveren.googleapitoken;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GoogleApiTokenClient {
  public interface TokenCallback {}

  public TokenCallback tokenCallback;

  public final void setCallback(TokenCallback tokenCallback) {
    this.tokenCallback = tokenCallback;
  }

  public GoogleApiTokenClient(Context context) {
    // Neither the handler nor the application context is kept.
    new Handler(Looper.getMainLooper());
    context.getApplicationContext();
  }
}
