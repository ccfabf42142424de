/*
 * Base for background use cases. executeAsync queues the instance on BackgroundExecutor under its
 * tag and group, and run brackets doWork with StrictModeMonitor callbacks. A failure is logged and
 * sent to onWorkError, so onWorkEnd runs only on success.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.strictmode.StrictModeMonitor;
import com.dalveren.log.LogUtil;

import org.androidannotations.api.BackgroundExecutor;

public abstract class AbstractInteractor implements Runnable {

  public EventBusWrapper threadPool;
  public StrictModeMonitor strictMode;

  public abstract void doWork();

  public abstract String getTag();

  public String getTaskGroup() {
    return "use_case";
  }

  public AbstractInteractor(EventBusWrapper threadPool) {
    this.threadPool = threadPool;
    // getTag runs inside the base constructor, before subclass fields are set, so overrides must
    // not read their own fields.
    this.strictMode = new StrictModeMonitor(getTag());
  }

  public void executeAsync() {
    BackgroundExecutor.execute(this, getTag(), getTaskGroup());
  }

  @Override
  public void run() {
    strictMode.onRunStart();

    try {
      strictMode.onWorkStart();
      doWork();
      strictMode.onWorkEnd();
    } catch (Exception e) {
      LogUtil.logException("AbstractInteractor", e);
      strictMode.onWorkError(e);
    }
  }
}
