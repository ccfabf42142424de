package com.dalveren.sz.sargeras;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Runs thumbnail tasks one at a time in the order queued. Cancelling drops the queued tasks
 * concerned and stops the running one from reporting further.
 */
public class SSPEditorThumbnailTaskQueue {
  private final ArrayDeque<SSPEditorThumbnailTask> pending = new ArrayDeque<>();
  private SSPEditorThumbnailTask running;

  public synchronized void enqueue(SSPEditorThumbnailTask task) {
    pending.add(task);
    if (running == null) {
      runNext();
    }
  }

  public synchronized void cancelAllTasks() {
    pending.clear();
    if (running != null) {
      running.cancel();
    }
  }

  public synchronized void cancelGenerator(Object generator) {
    Iterator<SSPEditorThumbnailTask> it = pending.iterator();
    while (it.hasNext()) {
      if (it.next().getTarget() == generator) {
        it.remove();
      }
    }
    if (running != null && running.getTarget() == generator) {
      running.cancel();
    }
  }

  private synchronized void runNext() {
    running = pending.poll();
    if (running != null) {
      final SSPEditorThumbnailTask task = running;
      task.run(new Runnable() {
        @Override
        public void run() {
          onTaskDone(task);
        }
      });
    }
  }

  private synchronized void onTaskDone(SSPEditorThumbnailTask task) {
    if (running == task) {
      runNext();
    }
  }
}
