package com.dalveren.apm.oktcp;

import com.dalveren.apm.base.api.module.ModuleContext;
import com.dalveren.apm.base.task.BaseTask;
import com.dalveren.apm.net.repeat.RepeatReporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class OkTcpTask extends BaseTask {
  public OkTcpTask(ModuleContext context) {
    super(context);
  }

  @Override
  public Object repeatReport(Continuation<? super Unit> $completion) {
    // If start suspended, return the marker so the coroutine resumes later. Otherwise the task
    // completes with Unit.
    Object result = RepeatReporter.INSTANCE.start($completion);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
    return Unit.INSTANCE;
  }
}
