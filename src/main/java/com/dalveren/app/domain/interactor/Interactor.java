package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.log.LogUtil;

import org.androidannotations.api.BackgroundExecutor;

/**
 * A use case run once per execute() on BackgroundExecutor, under getName() in the use_case group.
 */
public abstract class Interactor implements Runnable {

  public final EventBusWrapper bus;

  public Interactor(EventBusWrapper bus) {
    this.bus = bus;
  }

  public abstract void onExecute();

  public abstract String getName();

  public void execute() {
    BackgroundExecutor.execute(this, getName(), "use_case");
  }

  @Override
  public void run() {
    try {
      onExecute();
    } catch (Exception e) {
      LogUtil.logException(getName(), e);
    }
  }
}
