package com.ixtefen.android.appkit.thread;

/**
 * Posts tasks to the main thread through {@link ThreadManager}.
 */
public final class Future {

  private static final Future INSTANCE = new Future();

  private Future() {
  }

  public static Future getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    ThreadManager.getInstance().post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMs) {
    ThreadManager.getInstance().postDelayed(runnable, delayMs);
  }
}
