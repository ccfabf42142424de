package com.ixtefen.android.appkit.thread;

/**
 * Runs tasks on the background pool of {@link ThreadManager}.
 */
public final class ThreadExecutor {

  private static final ThreadExecutor INSTANCE = new ThreadExecutor();

  private ThreadExecutor() {
  }

  public static ThreadExecutor getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    ThreadManager.getInstance().execute(runnable);
  }
}
