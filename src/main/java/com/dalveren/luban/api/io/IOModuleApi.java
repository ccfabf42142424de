/*
 * Declares the IO module's operations. Listeners are added and removed with registerListener and
 * unregisterListener. notifyEvent passes an int code with optional text, and reportWriteIOData
 * reports from a directory. cacheDir is shared under fileLock.
 */
package com.dalveren.luban.api.io;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOModuleApi {
  /**
   *
   * @return cache file info
   */
  @NotNull FileCacheDir cacheDir();

  @NotNull Lock fileLock();

  void notifyEvent(int code, @Nullable String info);

  void registerListener(@NotNull IOListener l);

  @Nullable Object reportExistsData(@NotNull Continuation<? super Unit> continuation);

  void unregisterListener(@NotNull IOListener l);

  void reportWriteIOData(@NotNull File dir);
}
