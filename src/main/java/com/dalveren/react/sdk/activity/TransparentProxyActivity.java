/*
 * Proxy activity that drops every orientation request on API 26 and passes it to the parent on all
 * other versions.
 */
package com.dalveren.react.sdk.activity;

import android.os.Build;

public class TransparentProxyActivity extends ProxyActivity {

  // Orientation requests are ignored on Android 8.0 (API 26)
  private static boolean isAndroid8_0() {
    // Exact match, so API 27 and later still apply orientation.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
  }

  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    if (isAndroid8_0()) {
      return;
    }
    super.setRequestedOrientation(requestedOrientation);
  }

}
