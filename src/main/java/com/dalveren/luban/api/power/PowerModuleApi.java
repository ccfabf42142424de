/*
 * Contract for a power monitor: init with open, warm-up and 32-bit flags and its config, then mark
 * scenes by name with beginScene and endScene.
 */
package com.dalveren.luban.api.power;

import com.dalveren.luban.ccms.CcmsApmConfig;

public interface PowerModuleApi {
  void init(
      boolean isMonitorOpen,
      boolean isMonitorWarmUp,
      boolean isDetect32Bit,
      CcmsApmConfig.PowerMonitor config
  );

  void beginScene(String scene);

  void endScene(String scene);
}
