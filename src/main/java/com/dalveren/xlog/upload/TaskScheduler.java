/*
 * A singleton queue that orders tasks by priority and insertion order and runs them on worker
 * threads from ExecutorManager. enqueue skips a task equal to one already waiting and stamps each
 * accepted task with an increasing order. start() launches the workers once, and calling it again
 * while started does nothing; stop() interrupts them so that a later start() creates fresh ones.
 */
package com.dalveren.xlog.upload;

import com.dalveren.xlog.interfaces.ITask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskScheduler {

  private static volatile TaskScheduler instance;
  private AtomicInteger orderCounter;
  private TaskWorker[] workers;
  private BlockingQueue<ITask> taskQueue;
  private volatile boolean started;

  private TaskScheduler() {
    // One worker, so queued tasks run one after another.
    this(1);
  }

  private TaskScheduler(int nums) {
    orderCounter = new AtomicInteger();
    taskQueue = new PriorityBlockingQueue<>();
    workers = new TaskWorker[nums];
  }

  public static TaskScheduler getInstance() {
    if (instance == null) {
      synchronized (TaskScheduler.class) {
        if (instance == null) {
          instance = new TaskScheduler();
        }
      }
    }
    return instance;
  }

  public <T extends ITask> int enqueue(T task) {
    // contains uses equals, so a task equal to a queued one is dropped. A task already taken by a
    // worker has left the queue, so an equal task can be queued again.
    if (!taskQueue.contains(task)) {
      task.setTaskOrder(orderCounter.incrementAndGet());
      taskQueue.add(task);
    }
    return taskQueue.size();
  }

  public void start() {
    if (!started) {
      // Any workers left from an earlier run are stopped before they are replaced.
      stop();
      started = true;
      for (int i = 0; i < workers.length; i++) {
        workers[i] = new TaskWorker(taskQueue);
        ExecutorManager.getInstance().getWorkerExecutor().execute(workers[i]);
      }
    }
  }

  public void stop() {
    started = false;
    if (workers == null) {
      return;
    }
    for (TaskWorker worker : workers) {
      if (worker != null) {
        worker.stop();
      }
    }
  }
}
