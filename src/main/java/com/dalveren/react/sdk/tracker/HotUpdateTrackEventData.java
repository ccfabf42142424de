/*
 * Records monotonic timestamps for one hot update of a bundle across download, source MD5 check,
 * decompress, patch and config update, and renders them as an error-code report and a duration
 * report. Each stage keeps a start and an end, and an error is stored as a negated end, so
 * getErrorCode can tell success, unfinished and failed stages apart from the pair alone. startTs
 * is set by recordDownloadStart, and endTs by recordUpdateConfig or by any set*Error call that
 * takes effect. report() sends through EventTrackProxy at most once.
 */
package com.dalveren.react.sdk.tracker;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.config.IAppInfo;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.TimestampUtil;

import java.util.HashMap;
import java.util.Map;

public class HotUpdateTrackEventData {
  private final UpdateAppData.Business biz;
  private final String bundleName;
  private final String bundleVersion;
  private final String bundleOldVersion;
  private long bundleSize;

  private long startTs;
  private long endTs;

  private long downloadStartTs;
  private long downloadEndTs;

  private long checkSourceMD5StartTs;
  private long checkSourceMD5EndTs;

  private long decompressStartTs;
  private long decompressEndTs;

  private long patchStartTs;
  private long patchEndTs;

  private long updateConfigTs;
  private boolean isReported;

  public HotUpdateTrackEventData(@NonNull UpdateAppData.Business biz) {
    this.biz = biz;
    this.bundleName = biz.getName();
    this.bundleVersion = String.valueOf(biz.getVersion());
    // A full, non-diff update reports "0" as its old version.
    this.bundleOldVersion = biz.isDiff() ? String.valueOf(biz.getOldVersion()) : "0";
  }

  @NonNull
  private String getDeviceId() {
    IAppInfo appInfo = ReactSDK.INSTANCE.getAppInfo();
    return appInfo!= null ? appInfo.getDeviceId() : "0";
  }

  @NonNull
  private String getUid() {
    IAppInfo appInfo = ReactSDK.INSTANCE.getAppInfo();
    return appInfo!= null ? appInfo.getUid() : "0";
  }

  @NonNull
  public UpdateAppData.Business getBiz() {
    return this.biz;
  }

  /**
   * The String overload overwrites this with the file's length.
   */
  public void recordBundleSize(int size) {
    this.bundleSize = size;
  }

  public void recordCheckSourceMD5End() {
    this.checkSourceMD5EndTs = TimestampUtil.monotonicMillis();
  }

  public void recordCheckSourceMD5Start() {
    this.checkSourceMD5StartTs = TimestampUtil.monotonicMillis();
  }

  public void recordDecompressEnd() {
    this.decompressEndTs = TimestampUtil.monotonicMillis();
  }

  public void recordDecompressStart() {
    this.decompressStartTs = TimestampUtil.monotonicMillis();
  }

  public void recordDownloadEnd() {
    this.downloadEndTs = TimestampUtil.monotonicMillis();
  }

  public void recordDownloadStart() {
    // record download start as total start
    this.startTs = this.downloadStartTs = TimestampUtil.monotonicMillis();
  }

  public void recordPatchEnd() {
    this.patchEndTs = TimestampUtil.monotonicMillis();
  }

  public void recordPatchStart() {
    this.patchStartTs = TimestampUtil.monotonicMillis();
  }

  public void recordUpdateConfig() {
    // Config update is the last step, so its time is also the total end.
    this.endTs = this.updateConfigTs = TimestampUtil.monotonicMillis();
  }

  public void report() {
    // Code 2 means startTs and endTs are both zero, so nothing was recorded; isReported stops
    // repeated calls from sending duplicates.
    if (this.isReported || getErrorCode(startTs, endTs) == 2) {
      return;
    }
    EventTrackProxy.get().trackEvent(this);
    this.isReported = true;
  }

  public void setCheckSourceMD5Error(long err) {
    // Each stage error setter takes effect only if that stage was started, and stores -err as both
    // the stage end and the total end.
    if (this.checkSourceMD5StartTs > 0) {
      this.endTs = this.checkSourceMD5EndTs = -err;
    }
  }

  public void setDecompressError(long err) {
    if (this.decompressStartTs > 0) {
      this.endTs = this.decompressEndTs = -err;
    }
  }

  /**
   * Example: after recordDownloadStart at 1000, setDownloadError(3) makes downloadEndTs and endTs
   * -3, so both the download code and the total code read 3.
   */
  public void setDownloadError(long err) {
    if (this.downloadStartTs > 0) {
      this.endTs = this.downloadEndTs = -err;
    }
  }

  public void setPatchError(long err) {
    if (this.patchStartTs > 0) {
      this.endTs = this.patchEndTs = -err;
    }
  }

  public void setUpdateConfigError(long err) {
    // Unlike the other error setters, this one needs no recorded start.
    this.endTs = this.updateConfigTs = -err;
  }

  @NonNull
  public String toJsonStringSuccessRate() {
    // Builds brace-wrapped key=value text with single-quoted strings; each ErrCode is getErrorCode
    // applied to that stage's start and end.
    return "{" +
        "bundleName='" + bundleName + '\'' +
        ", bundleVersion='" + bundleVersion + '\'' +
        ", bundleOldVersion='" + bundleOldVersion + '\'' +
        ", bundleSize=" + bundleSize +
        ", totalErrCode=" + getErrorCode(startTs, endTs) +
        ", downloadErrCode=" + getErrorCode(downloadStartTs, downloadEndTs) +
        ", checkErrCode=" + getErrorCode(checkSourceMD5StartTs, checkSourceMD5EndTs) +
        ", decompressErrCode=" + getErrorCode(decompressStartTs, decompressEndTs) +
        ", patchErrCode=" + getErrorCode(patchStartTs, patchEndTs) +
        ", uid='" + getUid() + '\'' +
        ", deviceId='" + getDeviceId() + '\'' +
        '}';
  }

  @NonNull
  public String toJsonStringTimeSpend() {
    // Durations are plain differences, so after a stage error the end is negative: a download
    // start of 1000 and end of -3 give -1003.
    return "{" +
        "bundleName='" + bundleName + '\'' +
        ", bundleVersion='" + bundleVersion + '\'' +
        ", bundleOldVersion='" + bundleOldVersion + '\'' +
        ", bundleSize=" + bundleSize +
        ", totalDuration=" + (endTs - startTs) +
        ", downloadDuration=" + (downloadEndTs - downloadStartTs) +
        ", checkDuration=" + (checkSourceMD5EndTs - checkSourceMD5StartTs) +
        ", decompressDuration=" + (decompressEndTs - decompressStartTs) +
        ", patchDuration=" + (patchEndTs - patchStartTs) +
        ", uid='" + getUid() + '\'' +
        ", deviceId='" + getDeviceId() + '\'' +
        '}';
  }

  @NonNull
  public Map<TrackEventEnum.Type, String> toJsonStrings() {
    return toJsonStrings(false);
  }

  @NonNull
  @Override
  public String toString() {
    return this.toJsonStrings(true).entrySet().toString();
  }

  @NonNull
  private Map<TrackEventEnum.Type, String> toJsonStrings(boolean toString) {
    Map<TrackEventEnum.Type, String> dataMap = new HashMap<>();
    // The toString path always adds the time-spend entry for logging; the reporting path adds it
    // only when the total code is 0.
    if (toString || getErrorCode(startTs, endTs) == 0) {
      // If failed, do not record.
      dataMap.put(TrackEventEnum.Type.TIME_SPEND_SINGLE, this.toJsonStringTimeSpend());
    }
    dataMap.put(TrackEventEnum.Type.SUCCESS_RATE_SINGLE, this.toJsonStringSuccessRate());
    return dataMap;
  }

  public void recordBundleSize(String sourcePath) {
    this.bundleSize = FileUtils.getFileLength(sourcePath);
  }

  @SuppressLint("WrongConstant")
  private long getErrorCode(long start, long end) {
    // A negative end is an error code whatever the start, so end -5 returns 5; this check must
    // stay first.
    if (end < 0) {
      return -end;
    }

    // Started but never ended, as when the run stopped between steps.
    if (end == 0 && start > 0) {
      return 1; // single fail
    }

    if (end == 0 && start == 0) {
      return 2; // init value
    }

    // Any positive end counts as success, even when start is 0.
    return 0; // success
  }
}
