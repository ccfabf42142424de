package com.ixtefen.android.appkit.thread;

/**
 * Posts tasks to the main thread through {@link ThreadManager}.
 */
public final class MainThreadExecutor {

  private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

  private MainThreadExecutor() {
  }

  public static MainThreadExecutor getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    ThreadManager.getInstance().post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMs) {
    ThreadManager.getInstance().postDelayed(runnable, delayMs);
  }
}
