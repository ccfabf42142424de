/*
 * Implements CpuModuleApi with no effect: collecting returns an empty string, never null, and
 * reporting does nothing.
 */
package com.dalveren.luban.api.cpu;

import org.jetbrains.annotations.Nullable;

public final class CpuModuleNoop implements CpuModuleApi{
  @Override
  public @Nullable String collectAnrCpuInfo() {
    return "";
  }

  @Override
  public void reportCpuInfo() {

  }
}
