/*
 * Collects throwables and tagged log entries from any thread into two stacks, then shows them one
 * at a time as an overlay on the content view of the most recently resumed activity. The static
 * report methods forward to the shared instance and do nothing while it is unset. Each queue call
 * pushes one entry and then asks showNextEntry to display one entry on the UI thread. Pending
 * errors are always taken before log entries, and the activity is tracked only through
 * onActivityResumed, held weakly.
 */
package com.ixtefen.reactpush.devsupport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Set;

/**
 * Queues errors and log messages and shows them over the content of the current activity.
 */
public class ErrorReporter implements Application.ActivityLifecycleCallbacks {

  public static ErrorReporter instance;
  /**
   * Weak so a finished activity can still be collected; while it is null or cleared, entries stay
   * queued and later queue calls each show one of them.
   */
  public WeakReference<Activity> currentActivity = new WeakReference<>(null);
  /**
   * Used as a stack: push and pop both work at the head, so the newest error is shown first;
   * logQueue behaves the same way.
   */
  public ArrayDeque<QueuedError> errorQueue = new ArrayDeque<>();
  public ArrayDeque<QueuedError> logQueue = new ArrayDeque<>();
  public Set<String> suppressedTags;
  public int logLevel;

  public static ArrayDeque getErrorQueue(ErrorReporter reporter) {
    return reporter.errorQueue;
  }

  public static ArrayDeque getLogQueue(ErrorReporter reporter) {
    return reporter.logQueue;
  }

  public static synchronized void reportThrowable(Throwable throwable) {
    ErrorReporter reporter = instance;
    if (reporter != null) {
      reporter.queueThrowable(throwable);
    }
  }

  public static synchronized void reportMessage(String tag, Throwable e) {
    ErrorReporter reporter = instance;
    if (reporter != null) {
      reporter.queueMessage(tag, e);
    }
  }

  public final void queueThrowable(Throwable throwable) {
    synchronized (this) {
      errorQueue.push(new QueuedError(throwable));
    }
    showNextEntry(currentActivity.get());
  }

  public final void queueMessage(String tag, Throwable e) {
    // Log entries need a logLevel of at least 2, so a level of 1 drops them. suppressedTags must
    // also be set, since contains is called on it for every message.
    if (logLevel >= 2 && !suppressedTags.contains(tag)) {
      QueuedError error = new QueuedError(e, tag);
      synchronized (this) {
        logQueue.push(error);
      }
      showNextEntry(currentActivity.get());
    }
  }

  public final void showNextEntry(final Activity activity) {
    if(activity == null){
      return;
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        final FrameLayout container = (FrameLayout) activity.findViewById(android.R.id.content);
        if (container != null) {
          // 0 for an error, 1 for a log message
          int type = 1;
          QueuedError queuedError = null;
          // Both queues are read under the same monitor the queue methods hold while pushing, so a
          // pop cannot interleave with a push.
          synchronized (ErrorReporter.this) {
            if (!getErrorQueue(ErrorReporter.this).isEmpty()) {
              queuedError = (QueuedError) getErrorQueue(ErrorReporter.this).pop();
              type = 0;
            } else if (!getLogQueue(ErrorReporter.this).isEmpty()) {
              queuedError = (QueuedError) getLogQueue(ErrorReporter.this).pop();
            }
          }

          // Nothing is shown when both queues are empty, for example when an earlier call already
          // took the only entry.
          if (queuedError != null) {
            ErrorOverlay overlay = new ErrorOverlay(activity, type, queuedError.message, queuedError.throwable);
            overlay.show(container);
          }
        }
      }
    });
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Only resume changes the target, so overlays go to whichever activity resumed last, even
    // after it pauses.
    currentActivity = new WeakReference<>(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  public static class QueuedError {
    public Throwable throwable;
    public String message;
    public QueuedError(Throwable throwable, String message) {
      this.throwable = throwable;
      this.message = message;
    }

    /**
     * Leaves message null, so the overlay gets a null message for thrown errors.
     */
    public QueuedError(Throwable throwable) {
      this.throwable = throwable;
    }
  }
}
