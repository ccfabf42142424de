package com.dalveren.apm.base.api.module;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The work of one module, started and stopped by TaskManager.
 */
public interface ModuleTask extends SuspendTask {

  final class ModuleTaskDefaults {
    public static Object onStart(ModuleTask task, Continuation<? super Unit> continuation) {
      return SuspendTask.SuspendTaskDefaults.onStart(task, continuation);
    }

    public static Object onStop(ModuleTask task, Continuation<? super Unit> continuation) {
      return SuspendTask.SuspendTaskDefaults.onStop(task, continuation);
    }
  }
}
