/*
 * Holds two lazily created Handlers, one on the main looper and one on a dedicated HandlerThread
 * named work-thread, so callers on any thread can post Runnables to either. Every post first calls
 * ensureInitialized, whose class lock makes the first poster create both handlers.
 */
package com.dalveren.tracking.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.AnyThread;

public class ThreadHelper {

  public static Handler mainHandler;
  public static Handler workHandler;

  public static synchronized void ensureInitialized() {
    if (mainHandler == null || workHandler == null) {
      initHandlers();
    }
  }

  /**
   * Not synchronized itself. Calling it outside ensureInitialized replaces both handlers and
   * starts another work thread.
   */
  public static void initHandlers() {
    mainHandler = new Handler(Looper.getMainLooper());
    workHandler = WorkThread.createHandler(new WorkThread("work-thread"));
  }

  @AnyThread
  public static void postToMain(Runnable r) {
    ensureInitialized();
    mainHandler.post(r);
  }

  @AnyThread
  public static void postToWork(Runnable r) {
    ensureInitialized();
    workHandler.post(r);
  }

  public static class WorkThread extends HandlerThread {

    public WorkThread(String name) {
      super(name);
    }

    public static Handler createHandler(WorkThread workThread) {
      return workThread.startAndCreateHandler();
    }

    public final Handler startAndCreateHandler() {
      start();
      return new Handler(getLooper());
    }
  }

}
