package com.dalveren.monitoring.apm.setting;

import android.text.TextUtils;
import android.util.Log;

import com.dalveren.log.LogUtil;

/**
 * A type is sampled when its configured factor is greater than the value derived from the device
 * identifier; both range from 0.0~1.0
 */
public class DeviceSampling extends BaseSampling {

  public final float threshold;

  public DeviceSampling(String deviceId) {
    threshold = parseIdentifier(deviceId);
  }

  /**
   * The comparison is strict, so a factor of 0 never samples and a threshold of 1 is never beaten.
   */
  @Override
  public boolean isSampled(String name) {
    // "name" here means APM type,
    // means: as long as the device sampling factor is lower than config, it will be monitored and
    // sampled
    return getFactor(name) > threshold;
  }

  /** Convert device id to 0.xyz to compare with factor value */
  public float parseIdentifier(String id) {
    // Factors are at most 1, so an empty id gives a threshold of 1f and this device samples
    // nothing.
    if (TextUtils.isEmpty(id)) {
      return 1f;
    }
    StringBuilder sb = new StringBuilder();
    // Scans from the end, skipping non-digits, and keeps at most four digits. For example
    // "ab12c345" collects "5432".
    for (int i = id.length() - 1; i >= 0 && sb.length() < 4; --i) {
      char ch = id.charAt(i);
      if (Character.isDigit(ch)) {
        sb.append(ch);
      }
    }

    float result;
    try {
      // The reverse restores the digit order, so "5432" parses as "0.2345". With no digits, "0."
      // parses to 0f and every factor above 0 samples.
      result = Float.parseFloat("0." + sb.reverse());
    } catch (Exception e) {
      result = 1f;
      LogUtil.warnFormatted(
          "monitoring.DeviceSampling",
          "parseIdentifier parse '0.%s' to 1f. because of '%s'" + "\n%s",
          sb,
          e.getMessage(),
          Log.getStackTraceString(e));
    }

    if (Float.isNaN(result)) {
      result = 1f;
    }

    LogUtil.infoFormatted("monitoring.DeviceSampling", "parseIdentifier result: %s", result);

    return result;
  }
}
