/*
 * Forwards a result code from the installer's wrapped init listener to the SDK tracker, where it
 * is recorded as the outcome of built-in bundle decompression.
 */
package com.dalveren.react.sdk.packagemanager.update;

import com.dalveren.react.sdk.tracker.InitializeSDKTrackEventData;

public final class BuiltinDecompressResultCallback implements PmInstaller.WrappedInitListener.ResultCallback {
  public static final BuiltinDecompressResultCallback INSTANCE = new BuiltinDecompressResultCallback();

  @Override
  public final void onResult(int result) {
    InitializeSDKTrackEventData.markBuiltinDecompress(result);
  }
}
