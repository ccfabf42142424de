/*
 * Declares the ANR module's operations. They cover a cache directory shared under fileLock,
 * dumping a trace to a file name, looking up a build id for a path and timestamp, and reporting
 * ANR data and extra data under an id. reportExistsData is a Kotlin suspend function seen from
 * Java: it takes a Continuation and returns Object.
 */
package com.dalveren.luban.api.anr;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnrModuleApi {

  /**
   * @return cache file info
   */
  @NotNull FileCacheDir cacheDir();

  @NotNull Lock fileLock();

  @Nullable String getBuildId(@NotNull String sourcePath, long timestamp);

  boolean reportAnrData(@NotNull File dir, @NotNull String tracePath, @NotNull String id);

  @Nullable Object reportExistsData(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

  @Nullable String dumpAnrTrace(@Nullable String tracePath, @NotNull String fileName);

  void reportAnrExtraData(@NotNull String id, @NotNull File file, @NotNull String traces);
}
