/*
 * Runs submitted tasks one at a time, in the order they arrive, on a single background thread that
 * all callers share through getInstance.
 */
package com.zalsabex.sdk.networking;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Background Executor to run runnable in background thread.
 */
public class BackgroundExecutor {

  public static BackgroundExecutor instance;

  /**
   * Creates the instance on the first call and returns that same one on every later call.
   */
  public static BackgroundExecutor getInstance() {
    if (instance == null) {
      instance = new BackgroundExecutor();
    }

    return instance;
  }

  /**
   * Each instance has its own single worker thread.
   */
  public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }
}
