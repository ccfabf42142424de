package com.ixtefen.android.appkit.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's main-thread handler and background pool: post* and run* go to the main thread,
 * execute to the background pool.
 */
public final class ThreadManager {

  private static final ThreadManager INSTANCE = new ThreadManager();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final ExecutorService background = Executors.newCachedThreadPool();

  private ThreadManager() {
  }

  public static ThreadManager getInstance() {
    return INSTANCE;
  }

  public void post(Runnable runnable) {
    mainHandler.post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMs) {
    mainHandler.postDelayed(runnable, delayMs);
  }

  public void runDelayed(Runnable runnable, long delayMs) {
    mainHandler.postDelayed(runnable, delayMs);
  }

  public void postOnUiThread(Runnable runnable) {
    mainHandler.post(runnable);
  }

  /** Runs at once when called on the main thread, else posts to it. */
  public void runOnUiThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public void removeCallbacks(Runnable runnable) {
    mainHandler.removeCallbacks(runnable);
  }

  public void execute(Runnable runnable) {
    background.execute(runnable);
  }
}
