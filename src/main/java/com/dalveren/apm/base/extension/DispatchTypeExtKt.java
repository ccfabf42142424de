/*
 * Maps each dispatch type to a coroutine dispatcher from the shared thread dispatchers.
 */
package com.dalveren.apm.base.extension;

import com.dalveren.apm.base.api.module.DispatchType;
import com.dalveren.apm.base.thread.ThreadDispatchers;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class DispatchTypeExtKt {

  @NotNull
  public static final CoroutineDispatcher toCoroutineDispatcher(@NotNull DispatchType type) {
    CoroutineDispatcher dispatcher;
    // MAIN and IDLE both share the DEFAULT dispatcher; the other three types each map to their
    // own.
    switch (type) {
      case MAIN:
        dispatcher = ThreadDispatchers.DEFAULT;
        break;
      case IDLE:
        dispatcher = ThreadDispatchers.DEFAULT;
        break;
      case COMPUTE:
        dispatcher = ThreadDispatchers.COMPUTE;
        break;
      case SINGLE:
        dispatcher = ThreadDispatchers.SINGLE;
        break;
      case IO:
        dispatcher = ThreadDispatchers.IO;
        break;
      default:
        // Any constant without a case above ends here and throws, so a new dispatch type must be
        // mapped before use.
        throw new NoWhenBranchMatchedException();
    }

    return dispatcher;
  }
}
