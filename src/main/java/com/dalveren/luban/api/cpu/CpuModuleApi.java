/*
 * Two CPU operations: collectAnrCpuInfo returns a nullable string, and reportCpuInfo reports
 * without returning a result.
 */
package com.dalveren.luban.api.cpu;

import org.jetbrains.annotations.Nullable;

public interface CpuModuleApi {

  @Nullable String collectAnrCpuInfo();

  void reportCpuInfo();
}
