package com.ixtefen.android.appkit.thread;

/**
 * Posts tasks to the main thread through {@link ThreadManager}.
 */
public final class ThreadDispatcher {

  private static final ThreadDispatcher INSTANCE = new ThreadDispatcher();

  private ThreadDispatcher() {
  }

  public static ThreadDispatcher getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    ThreadManager.getInstance().post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMs) {
    ThreadManager.getInstance().postDelayed(runnable, delayMs);
  }
}
