/*
 * Mutable holder for a page-load tracking event, filled through setters and serialized to a JSON
 * string. Only reportVersion gets a value at construction, read from ReactSDK's tracker
 * configuration; every other field starts null.
 */
package com.dalveren.react.sdk.tracker;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;

import org.json.JSONObject;

public class PageLoadTrackEventData {
  private static final String TAG = "PageLoadTrackEventData";

  private String bundleName;

  private String bundleVersion;

  private String data;

  private String event;

  private String extra;

  private String extra2;

  private String pageId;

  private int reportVersion;

  public PageLoadTrackEventData() {
    // Reads configuration at construction, so the SDK's tracker config has to be available before
    // any instance is made.
    this.reportVersion = ReactSDK.INSTANCE.getTrackerConfig().loadPageReportVersion();
  }

  public String getBundleName() {
    return bundleName;
  }

  public String getBundleVersion() {
    return bundleVersion;
  }

  public String getData() {
    return data;
  }

  public String getEvent() {
    return event;
  }

  public String getExtra() {
    return extra;
  }

  public String getExtra2() {
    return extra2;
  }

  public String getPageId() {
    return pageId;
  }

  public int getReportVersion() {
    return reportVersion;
  }

  public void setBundleName(String bundleName) {
    this.bundleName = bundleName;
  }

  public void setBundleVersion(String bundleVersion) {
    this.bundleVersion = bundleVersion;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setExtra2(String extra2) {
    this.extra2 = extra2;
  }

  public void setPageId(String pageId) {
    this.pageId = pageId;
  }

  /**
   * Replaces the configured version for this instance only.
   */
  public void setReportVersion(int reportVersion) {
    this.reportVersion = reportVersion;
  }

  public String toJsonString() {
    JSONObject object = new JSONObject();
    try {
      // With org.json, putting a null value removes the key, so unset fields are simply absent
      // from the output.
      object.put("bundleVersion", this.bundleVersion);
      object.put("bundleName", this.bundleName);
      object.put("event", this.event);
      object.put("data", this.data);
      object.put("extra", this.extra);
      object.put("extra2", this.extra2);
      object.put("pageId", this.pageId);
      object.put("reportVersion", this.reportVersion);
    } catch (Throwable e) {
      // Any error is logged, and the keys added before it are still serialized.
      ReactLog.e(TAG, "toJsonString error", e);
    }
    return object.toString();
  }

  @NonNull
  @Override
  public String toString() {
    // Gives the same JSON as toJsonString, so logging an instance shows its report payload.
    return this.toJsonString();
  }
}
