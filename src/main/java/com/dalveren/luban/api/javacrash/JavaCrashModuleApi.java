/*
 * Declares the Java crash module that JavaCrashApi resolves. reportSync reports one file in a
 * directory and returns a boolean, reportProtectedException reports a caught Throwable, and extra
 * data is reported under an id. reportExistsData is a suspend function taking a Continuation.
 */
package com.dalveren.luban.api.javacrash;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JavaCrashModuleApi {

  /**
   * @return cache file info
   */
  @NotNull FileCacheDir cacheDir();

  @NotNull Lock fileLock();

  @Nullable Object reportExistsData(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

  void reportJavaCrashExtraData(@NotNull String id, @NotNull File file, @NotNull String traces);

  void reportProtectedException(@NotNull Throwable e);

  boolean reportSync(@NotNull File dir, @NotNull String fileName);
}
