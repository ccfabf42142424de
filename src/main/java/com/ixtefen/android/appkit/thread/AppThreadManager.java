package com.ixtefen.android.appkit.thread;

/**
 * Posts tasks to the main thread through {@link ThreadManager}.
 */
public final class AppThreadManager {

  private static final AppThreadManager INSTANCE = new AppThreadManager();

  private AppThreadManager() {
  }

  public static AppThreadManager getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    ThreadManager.getInstance().post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMs) {
    ThreadManager.getInstance().postDelayed(runnable, delayMs);
  }
}
