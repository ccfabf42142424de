package com.ixtefen.android.appkit.thread;

/**
 * Posts tasks to the main thread through {@link ThreadManager}.
 */
public final class ThreadScheduler {

  private static final ThreadScheduler INSTANCE = new ThreadScheduler();

  private ThreadScheduler() {
  }

  public static ThreadScheduler getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    ThreadManager.getInstance().post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMs) {
    ThreadManager.getInstance().postDelayed(runnable, delayMs);
  }
}
