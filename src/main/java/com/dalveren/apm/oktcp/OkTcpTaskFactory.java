package com.dalveren.apm.oktcp;

import com.dalveren.apm.base.api.module.DispatchType;
import com.dalveren.apm.base.api.module.ModuleContext;
import com.dalveren.apm.base.api.module.ModuleTask;
import com.dalveren.apm.base.api.module.TaskFactory;

public final class OkTcpTaskFactory implements TaskFactory {
  public final ModuleContext property;

  public OkTcpTaskFactory() {
    // The module is named "oktcp", and its tasks are dispatched on IO.
    this.property = new ModuleContext("oktcp", DispatchType.IO);
  }

  @Override
  public ModuleTask getBlockCallback() {
    return new OkTcpTask(this.getProperty());
  }

  @Override
  public ModuleContext getProperty() {
    return this.property;
  }
}
