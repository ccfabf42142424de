/*
 * Reads the current Wi-Fi connection from the system WifiManager and returns an immutable snapshot
 * of its RSSI, a 0–4 signal level derived from that RSSI, and the link speed. readSnapshot gets
 * the service through the global app context and passes the RSSI to rssiToLevel with five levels
 * before building the snapshot. Any failure on the way yields null instead of a snapshot, so
 * callers must handle null. This includes an exception during the lookup, a missing manager or
 * missing connection info.
 */
package com.dalveren.apm.netquality.wifi;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dalveren.apm.base.ApmGlobal;
import com.dalveren.apm.base.log.ApmLog;

public final class WifiSignalProvider {
  /**
   * Value holder whose equals and hashCode compare all three fields, so two reads of an unchanged
   * connection are equal.
   */
  public static final class WifiSnapshot {
    public final int rssi;
    public final int level;
    public final int speedMbps;

    public WifiSnapshot(int rssi, int level, int speedMbps) {
      this.rssi = rssi;
      this.level = level;
      this.speedMbps = speedMbps;
    }

    public final int getLevel() {
      return this.level;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof WifiSnapshot)) return false;

      WifiSnapshot that = (WifiSnapshot) other;
      return this.rssi == that.rssi
          && this.level == that.level
          && this.speedMbps == that.speedMbps;
    }

    @Override
    public int hashCode() {
      int result = Integer.hashCode(rssi);
      result = 31 * result + Integer.hashCode(level);
      result = 31 * result + Integer.hashCode(speedMbps);
      return result;
    }

    @Override
    public String toString() {
      return "WifiInfo(rssi="
          + rssi
          + ", level="
          + level
          + ", speedMbps="
          + speedMbps
          + ')';
    }
  }

  /** 获取 Wifi 信号信息 */
  @SuppressLint("WifiManagerLeak")
  public final WifiSnapshot readSnapshot() {
    WifiInfo wifiInfo;
    try {
      Object systemService = ApmGlobal.INSTANCE
          .getContext()
          .getSystemService(android.content.Context.WIFI_SERVICE);
      // The instanceof check also turns a null service into a null manager.
      WifiManager wifiManager = systemService instanceof WifiManager ? (WifiManager) systemService : null;
      wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
    } catch (Exception e) {
      ApmLog.INSTANCE.warn("getWifiInfo error.");
      wifiInfo = null;
    }

    if (wifiInfo == null) {
      return null;
    }

    int rssi = wifiInfo.getRssi();
    int level = rssiToLevel(rssi, 5);
    // WifiInfo reports link speed in Mbps.
    int speedMbps = wifiInfo.getLinkSpeed();
    WifiSnapshot wifiSnapshot = new WifiSnapshot(
        rssi,
        level,
        speedMbps
    );
    return wifiSnapshot;
  }

  /** 将 Wifi Rssi 转为 0 - (level - 1) 的等级值 */
  public final int rssiToLevel(int rssi, int level) {
    if (rssi <= -100) {
      return 0;
    }
    if (rssi >= -55) {
      return level - 1;
    }
    // Linear scale over the 45 dB span between -100 and -55, truncated toward zero; for rssi -70
    // and 5 levels, 30 * 4 / 45 = 2.67 gives level 2.
    return (int) ((float) (rssi - -100) * (level - 1) / 45);
  }
}
