package com.dalveren.apm.base.api.module;

import androidx.annotation.NonNull;

/**
 * A module's name (the key TaskManager and the config use) and the dispatch its task runs on.
 */
public final class ModuleContext {
  @NonNull
  private final String name;
  @NonNull
  private final DispatchType dispatchType;

  public ModuleContext(@NonNull String name, @NonNull DispatchType dispatchType) {
    this.name = name;
    this.dispatchType = dispatchType;
  }

  @NonNull
  public String getName() {
    return name;
  }

  @NonNull
  public DispatchType getDispatchType() {
    return dispatchType;
  }
}
