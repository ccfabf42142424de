package com.dalveren.apm.okhttp3;

import com.dalveren.apm.base.api.module.DispatchType;
import com.dalveren.apm.base.api.module.ModuleContext;
import com.dalveren.apm.base.api.module.ModuleTask;
import com.dalveren.apm.base.api.module.TaskFactory;

public final class OkHttpTaskFactory implements TaskFactory {
  public final ModuleContext property;

  public OkHttpTaskFactory() {
    // The module is named "okhttp", and its tasks are dispatched on IO.
    this.property = new ModuleContext("okhttp", DispatchType.IO);
  }

  @Override
  public ModuleTask getBlockCallback() {
    // Each call builds a new task that shares this module's single context.
    return new OkHttpTask(this.getProperty());
  }

  @Override
  public ModuleContext getProperty() {
    return this.property;
  }
}
