/*
 * Contract for a native memory leak monitor: init with open, warm-up and 32-bit flags plus a
 * config, then start or stop monitoring, mark scenes and tags, and read metrics.
 */
package com.dalveren.luban.api.nativeleak;

import com.dalveren.luban.ccms.CcmsApmConfig;

public interface NativeLeakModuleApi {

  void addCustomTag(String tag);

  void beginScene(String scene);

  void endScene(String scene);

  MetricInfo[] getMetrics();

  void init(boolean isMonitorOpen, boolean isMonitorWarmUp, boolean isDetect32Bit, CcmsApmConfig.NativeMonitor config);

  void startMonitor();

  void stopMonitor();
}
