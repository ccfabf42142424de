/*
 * Takes tasks from a shared blocking queue and runs each one on the worker's own thread until it
 * is stopped.
 */
package com.dalveren.xlog.upload;

import com.dalveren.xlog.interfaces.ITask;

import java.util.concurrent.BlockingQueue;

public class TaskWorker implements Runnable {

  private volatile boolean stopped = false;
  private volatile Thread workerThread;
  private BlockingQueue<ITask> taskQueue;

  public TaskWorker(BlockingQueue<ITask> blockingQueue) {
    taskQueue = blockingQueue;
  }

  public void stop() {
    this.stopped = true;
    Thread worker = workerThread;
    if (worker != null) {
      worker.interrupt();
    }
  }

  @Override
  public void run() {
    // The thread is remembered so that stop() can interrupt it while it is blocked in take().
    workerThread = Thread.currentThread();
    while (!Thread.currentThread().isInterrupted()) {
      ITask task;
      try {
        task = taskQueue.take();
      } catch (Exception e) {
        e.printStackTrace();
        if (stopped) {
          Thread.currentThread().interrupt();
          return;
        }
        continue;
      }
      // A task that throws ends this worker's loop.
      task.run();
    }
  }
}
