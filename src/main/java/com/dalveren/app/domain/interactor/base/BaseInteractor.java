/*
 * Base for parameterized interactors. schedule wraps a run in a BackgroundExecutor task, either
 * running it at once or coalescing delayed cancelable calls by name through a static map. run then
 * calls onExecute while the tracer records it, catching and logging any exception.
 */
package com.dalveren.app.domain.interactor.base;

import com.ixtefen.android.appkit.thread.ThreadScheduler;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.strictmode.InteractorTracer;
import com.dalveren.log.LogUtil;

import org.androidannotations.api.BackgroundExecutor;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public abstract class BaseInteractor<T extends BaseInteractor.InteractorParams> {

  /**
   * Static and shared by all subclasses. It holds a params name only while a delayed run for that
   * name is pending.
   */
  public static ConcurrentHashMap<String, InteractorParams> runningTasks =
      new ConcurrentHashMap<>();

  /**
   * The first schedule call on an instance ignores delayMs and runs immediately.
   */
  public boolean firstRun = true;
  public EventBusWrapper bus;
  public InteractorTracer interactorTrace;

  public BaseInteractor(EventBusWrapper bus) {
    this.bus = bus;
    this.interactorTrace = new InteractorTracer();
  }

  public static ConcurrentHashMap getTag() {
    return runningTasks;
  }

  public static void runTask(BaseInteractor task, InteractorParams params) {
    task.run(params);
  }

  public void schedule(T params) {
    int tempDelayMs = firstRun ? 0 : params.delayMs;
    firstRun = false;
    BackgroundExecutor.Task task =
        new BackgroundExecutor.Task(params.name, 0L, params.tag) {
          @Override
          public void execute() {
            runTask(BaseInteractor.this, params);
          }
        };
    // delayed cancelable requests with the same name are coalesced until the delay has passed
    if (params.cancelable && tempDelayMs > 0) {
      // putIfAbsent is atomic, so among concurrent calls with the same name only one posts a
      // delayed run; the others are dropped until that run fires.
      InteractorParams interactorParams = runningTasks.putIfAbsent(params.name, params);
      if (interactorParams == null) {
        ThreadScheduler.getInstance()
            .postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    // The name is removed before the run starts, so a schedule made while it
                    // executes can post a fresh delayed run.
                    getTag().remove(params.name);
                    BackgroundExecutor.execute(task);
                  }
                },
                params.delayMs);
      }
    } else {
      BackgroundExecutor.execute(task);
    }
  }

  /**
   * An exception from onExecute is logged and passed to the tracer, not rethrown, and endExecute
   * is skipped.
   */
  public final void run(T params) {
    interactorTrace.setName(params.name);
    interactorTrace.start();
    try {
      interactorTrace.beginExecute();
      onExecute(params);
      interactorTrace.endExecute();
    } catch (Exception e) {
      LogUtil.logException(BaseInteractor.class.getSimpleName(), e);
      interactorTrace.fail(e);
    }
  }

  public abstract void onExecute(T params);

  public static class InteractorParams {
    public String name;
    public String tag;
    public int delayMs;
    public boolean cancelable;

    public InteractorParams(String name, String tag, int delayMs, boolean cancelable) {
      this.name = name;
      this.tag = tag;
      this.delayMs = delayMs;
      this.cancelable = cancelable;
    }
  }
}
