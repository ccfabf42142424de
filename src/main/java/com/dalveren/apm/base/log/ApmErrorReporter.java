/*
 * Reports errors by throwing them in debug mode and only logging them otherwise; the three helpers
 * wrap a message in the matching runtime exception before reporting.
 */
package com.dalveren.apm.base.log;

import androidx.annotation.NonNull;

import com.dalveren.apm.base.ApmGlobal;

/**
 * multiple channel error reporter.
 */
public final class ApmErrorReporter {

  public static void reportIllegalArgument(@NonNull String msg) {
    report(new IllegalArgumentException(msg));
  }

  public static void reportIllegalState(@NonNull String msg) {
    report(new IllegalStateException(msg));
  }

  public static void reportRuntime(@NonNull String msg) {
    report(new RuntimeException(msg));
  }

  public static void report(@NonNull Throwable t) {
    if (ApmGlobal.INSTANCE.isDebug()) {
      // sneakyThrow itself throws, so this throw is never reached; it only tells the compiler the
      // branch ends, and checked throwables pass through undeclared.
      throw ApmErrorReporter.<RuntimeException>sneakyThrow(t);
    } else {
      ApmLog.INSTANCE.errorWithThrowable("ApmError", t);
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  public static final ApmErrorReporter INSTANCE = new ApmErrorReporter();
}
