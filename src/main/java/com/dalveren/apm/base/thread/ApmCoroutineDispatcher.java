/*
 * Coroutine dispatcher that hands each block to the thread pool of its configured pool type
 * through a task builder. A rejected submission is logged and the block does not run. In debug
 * mode, adding a context that carries a main-thread dispatcher is reported as an error.
 */
package com.dalveren.apm.base.thread;

import com.dalveren.apm.base.ApmGlobal;
import com.dalveren.apm.base.log.ApmErrorReporter;
import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.threadpool.PoolRunnable;
import com.dalveren.threadpool.TaskBuilder;
import com.dalveren.threadpool.ThreadPoolType;

import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Apm Coroutine dispatcher without regard to cancellation.
 */
public final class ApmCoroutineDispatcher extends CoroutineDispatcher {

  @Override
  public void dispatch(@NotNull CoroutineContext context,@NotNull final Runnable block) {
    try {
      TaskBuilder builder =
          new TaskBuilder<>();
      builder.setPoolType(poolType);
      builder.setTask(new PoolRunnable<>(block));
      builder.execute();
    } catch (RejectedExecutionException e) {
      // 如果线程池关闭，或者线程池不接收任务，不抛出异常，记录日志
      ApmLog.INSTANCE.logWithThrowable("AThreadPool", "Coroutine thread dispatch failed", e);
    }
  }

  /**
   * In debug mode, reports an error when a main thread dispatcher is plussed to this dispatcher.
   */
  @NotNull
  @Override
  public CoroutineContext plus(@NotNull CoroutineContext context) {

    if(ApmGlobal.INSTANCE.isDebug()) {
      // Reads the dispatcher slot of the added context; on plus, that right-hand dispatcher
      // replaces this one under the same key.
      ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
      if(interceptor instanceof MainCoroutineDispatcher) {
        ApmErrorReporter.INSTANCE.report(new UnsupportedOperationException("you can not plus a context running in main thread. because it's meaningless"));
      }
    }
    // Reached only when not in debug mode or when the added context has no main dispatcher, since
    // report throws in debug mode.
    return super.plus(context);
  }

  public ApmCoroutineDispatcher(ThreadPoolType type) {
    poolType = type;
  }

  public final ThreadPoolType poolType;


}
