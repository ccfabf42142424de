/*
 * Lazily creates one shared holder for a fixed pool of five worker threads and an executor that
 * posts onto the Android main thread. Callers get these through getWorkerExecutor and
 * getMainExecutor.
 */
package com.dalveren.xlog.upload;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorManager {

  private final Executor cachedExecutor;
  private final Executor workerExecutor;
  private final Executor mainExecutor;

  /**
   * Being volatile lets the double-checked locking in getInstance publish a fully built instance.
   */
  private volatile static ExecutorManager instance;

  private ExecutorManager() {
    // The five fixed worker threads are shared by TaskScheduler workers, which hold a thread for
    // as long as they run, and by UploadManager's storage writes.
    this(Executors.newCachedThreadPool(),
        Executors.newFixedThreadPool(5),
        new MainThreadExecutor());
  }

  private ExecutorManager(Executor cached, Executor worker, Executor main) {
    this.cachedExecutor = cached;
    this.workerExecutor = worker;
    this.mainExecutor = main;
  }

  public static ExecutorManager getInstance() {
    if (instance == null) {
      synchronized (ExecutorManager.class) {
        if (instance == null) {
          instance = new ExecutorManager();
        }
      }
    }
    return instance;
  }

  public Executor getMainExecutor() {
    return mainExecutor;
  }

  public Executor getWorkerExecutor() {
    return workerExecutor;
  }

  private static class MainThreadExecutor implements Executor {
    /**
     * The handler is bound to the main looper, so posted runnables run on the main thread
     * whichever thread calls execute.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable runnable) {
      handler.post(runnable);
    }
  }
}
