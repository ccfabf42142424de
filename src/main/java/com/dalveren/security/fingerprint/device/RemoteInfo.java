/*
 * Immutable pair of the string and the flag read from the remote service; the static instance is
 * the process cache filled by RemoteIdentityManager.fetch.
 */
package com.dalveren.security.fingerprint.device;

public final class RemoteInfo {

  public static RemoteInfo instance;
  public final String deviceId;
  public final boolean trackingEnabled;

  public RemoteInfo(String deviceId, boolean trackingEnabled) {
    this.deviceId = deviceId;
    this.trackingEnabled = trackingEnabled;
  }
}
