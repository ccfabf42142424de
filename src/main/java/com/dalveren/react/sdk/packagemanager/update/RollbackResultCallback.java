/*
 * Forwards a result code from the installer's wrapped init listener to the SDK tracker as the
 * outcome of rolling back to the built-in bundle.
 */
package com.dalveren.react.sdk.packagemanager.update;

import com.dalveren.react.sdk.tracker.InitializeSDKTrackEventData;

public final class RollbackResultCallback implements PmInstaller.WrappedInitListener.ResultCallback {
  public static final RollbackResultCallback INSTANCE = new RollbackResultCallback();

  @Override
  public final void onResult(int result) {
    InitializeSDKTrackEventData.markRollbackToBuiltin(result);
  }
}
