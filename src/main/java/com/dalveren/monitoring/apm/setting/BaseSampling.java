/*
 * Keeps per-name sampling factors parsed from a string config map and leaves the sampled decision
 * to subclasses. updateFactors keeps keys that carry the prefix, strips it, and stores the value
 * clamped to 0..1, merging into any earlier entries. getFactor lowercases its argument, so lookups
 * ignore case.
 */
package com.dalveren.monitoring.apm.setting;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.dalveren.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSampling {
  /**
   * Evaluates to 16.
   */
  public static final int PREFIX_LENGTH = "sampling_factor_".length();
  @VisibleForTesting public final HashMap<String, Float> factors = new HashMap<>();

  public float getFactor(String name) {
    if (!TextUtils.isEmpty(name)) {
      name = name.toLowerCase();
    }
    // When it's missing, return 0f
    Float res = factors.get(name);
    return res == null ? 0f : res;
  }

  public abstract boolean isSampled(String name);

  public void updateFactors(Map<String, String> mps) {
    if (mps == null) {
      return;
    }

    for (Map.Entry<String, String> entry : mps.entrySet()) {
      if (TextUtils.isEmpty(entry.getKey())) {
        continue;
      }

      // Lowercasing first lets "Sampling_Factor_APM" match and be stored as "apm", so keys that
      // are equal after lowercasing overwrite each other.
      String key = entry.getKey().toLowerCase();
      if (!key.startsWith("sampling_factor_")) {
        continue;
      }

      key = key.substring(PREFIX_LENGTH);
      if (TextUtils.isEmpty(key)) {
        LogUtil.error(
            "monitoring.BaseSampling",
            "Error sampling key format or name, will be discarded! [key: %s]",
            entry.getKey().toLowerCase());
        continue;
      }

      // Stays 0 when parsing throws, including for a null value, so bad input still replaces any
      // earlier factor; "1.5" becomes 1, while "-0.2" and "NaN" become 0.
      float factor = 0f;
      try {
        factor = Float.parseFloat(entry.getValue());
        if (factor > 1f) {
          factor = 1f;
        } else if (Float.isNaN(factor) || factor < 0f) {
          factor = 0f;
        }
        LogUtil.infoFormatted("monitoring.BaseSampling", "Update: %s - %f", key, factor);
      } catch (Exception ex) {
        LogUtil.warnFormatted(
            "monitoring.BaseSampling",
            "Update: %s - 0f, since value(%s) is invalid",
            key,
            entry.getValue());
      }
      factors.put(key, factor);
    }
  }
}
