package com.dalveren.apm.base.api.module.ext;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Java view of a suspend function; the continuation resumes the caller.
 */
public interface SuspendStartable {

  /**
   * start a suspend work
   * @param cont continuation of coroutine
   * @return work
   */
  Object start(@NonNull Continuation<? super Unit> cont);
}
