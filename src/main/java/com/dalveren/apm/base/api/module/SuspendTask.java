/*
 * Start and stop hooks written as Kotlin suspend functions in Java form: each takes a continuation
 * and returns its result.
 */
package com.dalveren.apm.base.api.module;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendTask {

   Object onStart(@NonNull Continuation<? super Unit> cont);

   Object onStop(@NonNull Continuation<? super Unit> cont);


   final class SuspendTaskDefaults {

    /**
     * Returning Unit directly means the call completes without suspending.
     */
    public static Object onStart(SuspendTask task, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
    }

    public static Object onStop(SuspendTask task, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
    }
  }
}
