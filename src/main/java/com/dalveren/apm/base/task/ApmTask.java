package com.dalveren.apm.base.task;

import androidx.annotation.NonNull;

import com.dalveren.apm.base.api.module.ModuleContext;
import com.dalveren.apm.base.api.module.ModuleTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A base task that supports to start/stop
 */

public abstract class ApmTask implements ModuleTask {

  public ApmTask(@NonNull ModuleContext cx) {

  }

  /**
   * Start and stop delegate to ModuleTask.ModuleTaskDefaults; subclasses override whichever phase
   * has real work.
   */
  @Override
  public Object onStart(@NonNull Continuation<? super Unit> continuation) {
    return ModuleTask.ModuleTaskDefaults.onStart(this, continuation);
  }

  /** Prepares the task before its watchdog runs; nothing by default. */
  public Object beforeRun(@NonNull Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  /** Runs the task's watchdog, if it has one; nothing by default. */
  public Object runWatchDog(@NonNull Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  @Override
  public Object onStop(@NonNull Continuation<? super Unit> continuation) {
    return ModuleTask.ModuleTaskDefaults.onStop(this, continuation);
  }

}
