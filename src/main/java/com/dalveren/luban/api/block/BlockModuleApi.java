/*
 * Declares the block module's operations. reportBlock takes the block info, its captured stack,
 * and CPU times at begin and end. reportBlockData reports a file. Files are shared through
 * cacheDir and fileLock, and reportExistsData is a suspend function taking a Continuation.
 */
package com.dalveren.luban.api.block;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BlockModuleApi {

  /**
   * @return cache file info
   */
  @NotNull FileCacheDir cacheDir();

  @NotNull Lock fileLock();

  void reportBlock(@NotNull BlockInfo2 blockInfo, @NotNull StackTraceElement[] stackTraces, long beginCpuTime, long endCpuTime);

  @Nullable Object reportExistsData(@NotNull Continuation<? super Unit> continuation);

  void reportBlockData(@NotNull File file);
}
