/*
 * Declares frame graph dumps. dump takes a FrameGraphDumpType and a file name, with an optional
 * begin time, threshold and bundle. dumpReportThenStop takes a type and a tag with an optional
 * expiry and duration. Both return a boolean. Files sit in cacheDir under fileLock, initResult
 * gives an int, and reportExistsData is a suspend function.
 */
package com.dalveren.luban.api.framegraph;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FrameGraphModuleApi {

  /**
   *
   * @return cache file info
   */
  @NotNull FileCacheDir cacheDir();

  /**
   * The boxed Long arguments are nullable, so a caller can leave out the begin time or the
   * threshold.
   */
  boolean dump(@NotNull FrameGraphDumpType type, @NotNull String fileName, @Nullable Long beginTime, @Nullable Long thresholdMills, @Nullable Object bundle);

  boolean dumpReportThenStop(@NotNull FrameGraphDumpType type, @NotNull String tag, @Nullable Long expireTime, @Nullable Long durationMills);

  @NotNull Lock fileLock();

  int initResult();

  @Nullable Object reportExistsData(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

  void reportFrameGraphData(@NotNull File file, @NotNull String version, @NotNull String remark);
}
