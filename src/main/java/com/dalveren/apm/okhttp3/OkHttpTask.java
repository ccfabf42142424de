package com.dalveren.apm.okhttp3;

import com.dalveren.apm.base.api.module.ModuleContext;
import com.dalveren.apm.base.task.BaseTask;
import com.dalveren.apm.net.repeat.RepeatReporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class OkHttpTask extends BaseTask {

  public OkHttpTask(ModuleContext context) {
    super(context);
  }

  @Override
  public Object repeatReport(Continuation<? super Unit> $completion) {
    Object result = RepeatReporter.INSTANCE.start($completion);
    // If start suspended, return the marker so the coroutine resumes later. Otherwise the task
    // completes with Unit, whatever start returned.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
    return Unit.INSTANCE;
  }
}
