/*
 * Implements JavaCrashModuleApi with no effect, for when no Java crash module is deployed: its
 * cache directory is the one the module would use, nothing is reported, and reportSync answers
 * false (not sent).
 */
package com.dalveren.luban.api.javacrash;

import com.dalveren.luban.base.filecache.service.FileCacheDir;
import com.dalveren.luban.base.filecache.service.FileCacheService;
import com.dalveren.luban.base.filecache.strategy.CacheStrategy;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JavaCrashModuleNoop implements JavaCrashModuleApi {
  private final Lock lock = new ReentrantLock();

  @Override
  public @NotNull FileCacheDir cacheDir() {
    return FileCacheService.INSTANCE.getDir("java_crash", true, CacheStrategy.Companion.defaultStrategy());
  }

  @Override
  public @NotNull Lock fileLock() {
    return lock;
  }

  @Override
  public @Nullable Object reportExistsData(@NotNull String id, @NotNull Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  @Override
  public void reportJavaCrashExtraData(@NotNull String id, @NotNull File file, @NotNull String traces) {

  }

  @Override
  public void reportProtectedException(@NotNull Throwable e) {

  }

  @Override
  public boolean reportSync(@NotNull File dir, @NotNull String fileName) {
    return false;
  }
}
