/*
 * A mutable record of one bundle-load or hot-reload event, built with chained calls that each
 * return this. eventStart and eventEnd, or eventEndWith for a start time taken elsewhere, turn
 * monotonic timestamps into a duration. eventError sets the outcome code. report sends the record
 * once through EventTrackProxy as a success-rate event and, only on SUCCESS, as a time-spend event
 * as well. toJsonString renders a brace-delimited key=value text whose fields depend on the type
 * passed.
 */
package com.dalveren.react.sdk.tracker;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.config.IAppInfo;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.TimestampUtil;

public class TrackEventData {

	public static final String NO_BUNDLE_NAME = null;
	public static final int NO_BUNDLE_VERSION = 0;

	private String tag;
	private String event;
	/**
	 * Stays UNKNOWN until eventError, setErrorCode or the full constructor sets it.
	 */
	private String errorCode = TrackEventEnum.ErrorCode.UNKNOWN.getCode();
	private String bundleName;
	private String bundleVersion;
	private String bundleOldVersion;
	// Note we should report zero time when duration value is under zero
	private long startTs;
	/**
	 * Milliseconds. Zero also means "not measured yet", which eventStart checks.
	 */
	private long duration;
	private long bundleSize;

	/**
	 * Set by the first report so later calls send nothing.
	 */
	private boolean isReported;

	/**
	 * Ignored once a non-zero duration exists, so restarting a finished measurement has no effect.
	 */
	public TrackEventData eventStart() {
		if (this.duration == 0) {
			this.startTs = TimestampUtil.monotonicMillis();
		}
		return this;
	}

	/**
	 * No-op without a pending start. startTs is reset so a second call keeps the first duration.
	 * Unlike eventEndWith, a negative result is not clamped.
	 */
	public TrackEventData eventEnd() {
		if (this.startTs != 0) {
			this.duration = TimestampUtil.monotonicMillis() - this.startTs;
			this.startTs = 0;
		}
		return this;
	}

	/**
	 * Applies only when no eventStart is pending and the given start is positive: a start of 1000
	 * with now at 1250 gives 250. startTs stays set afterwards, so a later eventEndWith is
	 * ignored.
	 */
	public TrackEventData eventEndWith(long startTs) {
		if (this.startTs == 0 && startTs > 0) {
			// avoid startTs for uninitialized value
			this.startTs = startTs;
			this.duration = TimestampUtil.monotonicMillis() - this.startTs;
			if (this.duration < 0) {
				this.duration = 0;
			}
		}
		return this;
	}

	/**
	 * true maps to SUCCESS, false to FAIL.
	 */
	public TrackEventData eventError(boolean ok) {
		return eventError(ok ? TrackEventEnum.ErrorCode.SUCCESS : TrackEventEnum.ErrorCode.FAIL);
	}

	public TrackEventData eventError(@NonNull TrackEventEnum.ErrorCode errorCode) {
		this.errorCode = errorCode.getCode();
		return this;
	}

	/**
	 * A null business leaves all bundle fields unchanged; the numeric versions become strings.
	 */
	public TrackEventData bundle(@NonNull UpdateAppData.Business business) {
		if (business != null) {
			this.bundleName = business.getName();
			this.bundleVersion = String.valueOf(business.getVersion());
			this.bundleOldVersion = String.valueOf(business.getOldVersion());
		}
		return this;
	}

	/**
	 * Sets name and version only; bundleOldVersion keeps its earlier value.
	 */
	public TrackEventData appRecord(@Nullable AppRecord appRecord) {
		if (appRecord != null) {
			this.bundleName = appRecord.getName();
			this.bundleVersion = String.valueOf(appRecord.getVersion());
		}
		return this;
	}

	@Deprecated
	public TrackEventData bundleName(String bundleName) {
		this.bundleName = bundleName;
		return this;
	}

	@Deprecated
	public TrackEventData bundleVersion(String bundleVersion) {
		this.bundleVersion = bundleVersion;
		return this;
	}

	@Deprecated
	public TrackEventData bundleOldVersion(String bundleOldVersion) {
		this.bundleOldVersion = bundleOldVersion;
		return this;
	}

	public TrackEventData bundleSize(long bundleSize) {
		this.bundleSize = bundleSize;
		return this;
	}

	public TrackEventData bundleSizeByPath(String bundlePath) {
		this.bundleSize = FileUtils.getFileLength(bundlePath);
		return this;
	}

	/**
	 * A null argument falls back to UNKNOWN, so tag and event are always set from an enum value.
	 */
	public TrackEventData(@NonNull TrackEventEnum.LoadBundle loadBundle) {
		if (loadBundle == null) {
			loadBundle = TrackEventEnum.LoadBundle.UNKNOWN;
		}
		this.tag = loadBundle.getTag();
		this.event = loadBundle.getEvent();
	}

	public TrackEventData(@NonNull TrackEventEnum.HotReload hotReload) {
		if (hotReload == null) {
			hotReload = TrackEventEnum.HotReload.UNKNOWN;
		}
		this.tag = hotReload.getTag();
		this.event = hotReload.getEvent();
	}

	public TrackEventData(int type, String tag, String event) {
		this.tag = tag;
		this.event = event;
	}

	public TrackEventData(int type, String tag, String event, String errorCode, long duration, String bundleName, String bundleVersion) {
		this.tag = tag;
		this.event = event;
		this.errorCode = errorCode;
		this.duration = duration;
		this.bundleName = bundleName;
		this.bundleVersion = bundleVersion;
	}

	public String getBundleName() {
		return bundleName;
	}

	public String getBundleVersion() {
		return bundleVersion;
	}

	public long getDuration() {
		return duration;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getEvent() {
		return event;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * The time-spend event goes out only when the code equals SUCCESS's code, so failures report a
	 * success rate but no time.
	 */
	public void report() {
		if (!isReported) {
			EventTrackProxy.get().trackEvent(this, TrackEventEnum.Type.SUCCESS_RATE.getCode());
			if (TrackEventEnum.ErrorCode.SUCCESS.getCode().equals(this.errorCode)) {
				EventTrackProxy.get().trackEvent(this, TrackEventEnum.Type.TIME_SPEND.getCode());
			}
			isReported = true;
		}
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public void setBundleOldVersion(String bundleOldVersion) {
		this.bundleOldVersion = bundleOldVersion;
	}

	public void setBundleSize(long bundleSize) {
		this.bundleSize = bundleSize;
	}

	public void setBundleVersion(String bundleVersion) {
		this.bundleVersion = bundleVersion;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Type 0 includes both errorCode and duration; the success-rate code adds errorCode only and
	 * the time-spend code adds duration only. The bundle name and version appear only as a pair,
	 * both non-empty. bundleSize appears only when positive, and uid and deviceId only when app
	 * info exists.
	 */
	public String toJsonString(int type) {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("tag='").append(tag).append("'");
		sb.append(", event='").append(event).append("'");
		if (type == 0 || type == TrackEventEnum.Type.SUCCESS_RATE.getCode()) {
			sb.append(", errorCode='").append(errorCode).append("'");
		}
		if (type == 0 || type == TrackEventEnum.Type.TIME_SPEND.getCode()) {
			sb.append(", duration=").append(duration);
		}
		if (!TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(bundleVersion)) {
			sb.append(", bundleName='").append(bundleName).append("'");
			sb.append(", bundleVersion='").append(bundleVersion).append("'");
		}
		if (!TextUtils.isEmpty(bundleOldVersion)) {
			sb.append(", bundleOldVersion='").append(bundleOldVersion).append("'");
		}
		if (bundleSize > 0) {
			sb.append(", bundleSize=").append(bundleSize);
		}
		final IAppInfo appInfo = ReactSDK.INSTANCE.getAppInfo();
		if (appInfo != null) {
			sb.append(", uid='").append(appInfo.getUid()).append("'");
			sb.append(", deviceId='").append(appInfo.getDeviceId()).append("'");
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Uses type 0, so every field that passes its emptiness check is shown.
	 */
	@Override
	public String toString() {
		return toJsonString(0);
	}
}
