/*
 * Implements AnrModuleApi with no effect, for when no ANR module is deployed: its cache directory
 * is the one the module would use, nothing is dumped or reported (null and false answers).
 */
package com.dalveren.luban.api.anr;

import com.dalveren.luban.base.filecache.service.FileCacheDir;
import com.dalveren.luban.base.filecache.service.FileCacheService;
import com.dalveren.luban.base.filecache.strategy.CacheStrategyKt;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultAnrModuleApi implements AnrModuleApi {
  private final Lock lock = new ReentrantLock();

  @Override
  public @NotNull FileCacheDir cacheDir() {
    return FileCacheService.INSTANCE.getDir("anr", true, CacheStrategyKt.persistent());
  }

  @Override
  public @NotNull Lock fileLock() {
    return lock;
  }

  @Override
  public @Nullable String getBuildId(@NotNull String sourcePath, long timestamp) {
    return null;
  }

  @Override
  public boolean reportAnrData(@NotNull File dir, @NotNull String tracePath, @NotNull String id) {
    return false;
  }

  @Override
  public @Nullable Object reportExistsData(@NotNull String id, @NotNull Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  @Override
  public @Nullable String dumpAnrTrace(@Nullable String tracePath, @NotNull String fileName) {
    return null;
  }

  @Override
  public void reportAnrExtraData(@NotNull String id, @NotNull File file, @NotNull String traces) {

  }
}
