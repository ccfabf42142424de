/*
 * Holds one bundle entry from the package list response. Gson deserializes it, mapping bundle_pfb
 * to bundlePfb and reading the other fields under their own names. The list screen sets download
 * and downloadProgress locally after it checks storage and while a download runs. toString builds
 * the multi-line text shown in each row.
 */
package com.dalveren.react.sdk.debug.bundle;

import com.google.gson.annotations.SerializedName;
import com.dalveren.react.sdk.util.DateUtil;

public class BundleItem {

  private int id;
  private int status;
  private String remark;
  private String operator;
  private long timestamp;
  @SerializedName("bundle_pfb")
  private String bundlePfb;

  /**
   * True only after the screen has confirmed both the saved flag and the bundle directory, or
   * after a successful unzip.
   */
  private boolean download;

  /**
   * Percentage from 0 to 100 while downloading. A value of 0 makes the row show a Get button, and
   * a positive value shows a progress label.
   */
  private int downloadProgress;

  public String getBundlePfb() {
    return bundlePfb;
  }

  public int getDownloadProgress() {
    return downloadProgress;
  }

  public int getId() { return id; }

  public String getOperator() {
    return operator;
  }

  public String getRemark() {
    return remark;
  }

  public int getStatus() { return status; }

  public long getTimestamp() { return timestamp; }

  public boolean isDownload() { return download; }

  public void setBundlePfb(String bundlePfb) { this.bundlePfb = bundlePfb; }

  public void setDownload(boolean download) { this.download = download; }

  public void setDownloadProgress(int downloadProgress) {
    this.downloadProgress = downloadProgress;
  }

  public void setId(int id) { this.id = id; }

  public void setOperator(String operator) { this.operator = operator; }

  public void setRemark(String remark) { this.remark = remark; }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("id: ").append(id).append("\n");
    stringBuilder.append("operator: ").append(operator).append("\n");
    stringBuilder.append("remark: ").append(remark).append("\n");
    stringBuilder.append("time: ").append(DateUtil.parseSecondToFormatStrWithDot(timestamp)).append("\n");
    String statusStr;
    // Only 1 and 2 have names; any other value, including 0, is shown as unpublished.
    if (status == 1) {
      statusStr = "ready";
    } else if (status == 2) {
      statusStr = "published";
    } else {
      statusStr = "unpublished";
    }
    stringBuilder.append("status: ").append(statusStr).append("\n");
    stringBuilder.append("rn pfb: ").append(bundlePfb).append("\n");
    return stringBuilder.toString();
  }
}
