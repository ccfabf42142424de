/*
 * Declares the DRE error module's operations. collectAndReport takes an error's source, type,
 * message, stack text and ErrorLevel. Files live in cacheDir under fileLock and are reported by
 * directory and file name. reportDreAttributeInfo returns a map of string keys to integer values,
 * and reportExistsData is a suspend function taking a Continuation.
 */
package com.dalveren.luban.api.dreerror;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DreErrorModuleApi {

  public enum ErrorLevel {
    @NotNull ERROR,
    @NotNull NONFATAL,
    @NotNull CRITICAL_NONFATAL
  }

  /**
   * @return cache file info
   */
  @NotNull FileCacheDir cacheDir();

  @NotNull Lock fileLock();

  void collectAndReport(@NotNull String source, @NotNull String errorType, @NotNull String message, @NotNull String stackTrace, @NotNull ErrorLevel level);

  @NotNull Map<String, Integer> reportDreAttributeInfo();

  void reportDreErrorData(@NotNull File dir, @NotNull String fileName);

  @Nullable Object reportExistsData(@NotNull Continuation<? super Unit> continuation);

}
