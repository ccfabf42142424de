/*
 * Gates APM features on a global flag and a sampling policy: when FlagHolder.getEnabled() is true,
 * every check is false; otherwise each feature also needs "apm" itself to be sampled.
 */
package com.dalveren.monitoring.apm.setting;

import com.dalveren.util.FlagHolder;

import java.util.Map;

public class MonitorSwitch {

  public final BaseSampling sampling;

  /**
   * The default policy samples every name, so factors passed to updateSampling do not change its
   * answers.
   */
  public MonitorSwitch() {
    this(
        new BaseSampling() {
          @Override
          public boolean isSampled(String name) {
            return true;
          }
        });
  }

  public MonitorSwitch(BaseSampling sampling) {
    this.sampling = sampling;
  }

  public boolean isApmEnabled() {
    if (FlagHolder.getEnabled()) {
      return false;
    }

    return isEnabled("apm");
  }

  public boolean isBlockEnabled() {
    return isApmEnabled() && isEnabled("block");
  }

  public boolean isEnabled(String name) {
    return sampling.isSampled(name);
  }

  public boolean isOkTcpEnabled() {
    return isApmEnabled() && isEnabled("oktcp");
  }

  public boolean isOkHttpEnabled() {
    return isApmEnabled() && isEnabled("okhttp");
  }

  public void updateSampling(Map<String, String> mps) {
    sampling.updateFactors(mps);
  }
}
