/*
 * The app's base info as last seen: the current page, session, device, memory, disk, battery,
 * network and CPU state, the foreground flag and when the app last came to the foreground. The ANR
 * module keeps one up to date from base-info changes and writes it as JSON for the native ANR
 * handler, which reads it when an ANR leaves no time to ask the app.
 */
package com.dalveren.luban.common.model.portal;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

@Keep
public class PortalInfoModel {

  @SerializedName("pageId")
  private String pageId;

  @SerializedName("pageUrl")
  private String pageUrl;

  @SerializedName("sessionId")
  private String sessionId;

  @SerializedName("deviceId")
  private String deviceId;

  @SerializedName("deviceType")
  private String deviceType;

  @SerializedName("memoryInfo")
  private Map<String, Object> memoryInfo;

  @SerializedName("diskInfo")
  private Map<String, Object> diskInfo;

  @SerializedName("appBuildNumber")
  private long appBuildNumber = -1;

  @SerializedName("dreBundleVersion")
  private String dreBundleVersion;

  @SerializedName("portalValue")
  private String portalValue;

  @SerializedName("foreground")
  private boolean foreground;

  @SerializedName("fgTime")
  private long fgTime = -1;

  @SerializedName("batteryInfo")
  private Map<String, Object> batteryInfo;

  @SerializedName("networkType")
  private String networkType;

  @SerializedName("networkStatus")
  private int networkStatus = -1;

  @SerializedName("cpuInfo")
  private float cpuInfo;

  public void setPageId(String pageId) {
    this.pageId = pageId;
  }

  public void setPageUrl(String pageUrl) {
    this.pageUrl = pageUrl;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setMemoryInfo(Map<String, Object> memoryInfo) {
    this.memoryInfo = memoryInfo;
  }

  public void setDiskInfo(Map<String, Object> diskInfo) {
    this.diskInfo = diskInfo;
  }

  public void setAppBuildNumber(long appBuildNumber) {
    this.appBuildNumber = appBuildNumber;
  }

  public void setDreBundleVersion(String dreBundleVersion) {
    this.dreBundleVersion = dreBundleVersion;
  }

  public void setPortalValue(String portalValue) {
    this.portalValue = portalValue;
  }

  public void setForeground(boolean foreground) {
    this.foreground = foreground;
  }

  public void setFgTime(long fgTime) {
    this.fgTime = fgTime;
  }

  public void setBatteryInfo(Map<String, Object> batteryInfo) {
    this.batteryInfo = batteryInfo;
  }

  public void setNetworkType(String networkType) {
    this.networkType = networkType;
  }

  public void setNetworkStatus(int networkStatus) {
    this.networkStatus = networkStatus;
  }

  public void setCpuInfo(float cpuInfo) {
    this.cpuInfo = cpuInfo;
  }
}
