package com.ixtefen.android.appkit.thread;

/**
 * A task for the thread helpers: override {@link #run()} or {@link #execute()}.
 */
public abstract class ThreadTask implements Runnable {

  @Override
  public void run() {
    execute();
  }

  public void execute() {
  }

  /** Takes this task off the ThreadManager main-thread queue if it is still waiting there. */
  public void cancel() {
    ThreadManager.getInstance().removeCallbacks(this);
  }
}
