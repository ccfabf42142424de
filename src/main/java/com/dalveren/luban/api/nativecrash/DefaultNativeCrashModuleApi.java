/*
 * Implements NativeCrashModuleApi with no effect, for when no native crash module is deployed:
 * its cache directory is the one the module would use, nothing is reported (reportSync answers
 * false), the binary architecture is the device's first ABI and testNativeCrash does nothing.
 */
package com.dalveren.luban.api.nativecrash;

import android.os.Build;

import com.dalveren.luban.base.filecache.service.FileCacheDir;
import com.dalveren.luban.base.filecache.service.FileCacheService;
import com.dalveren.luban.base.filecache.strategy.CacheStrategy;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DefaultNativeCrashModuleApi implements NativeCrashModuleApi {
  private final Lock lock = new ReentrantLock();

  @Override
  public boolean reportSync(File ioDirectory, String bizName) {
    return false;
  }

  @Override
  public void reportNativeCrashExtraData(String fileName, File ioDirectory, String key) {

  }

  @Override
  public FileCacheDir cacheDir() {
    return FileCacheService.INSTANCE.getDir("native_crash", true, CacheStrategy.Companion.defaultStrategy());
  }

  @Override
  public Lock fileLock() {
    return lock;
  }

  @Override
  public String getBinaryArch() {
    return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
  }

  @Override
  public Object reportExistsData(String fileName, Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  @Override
  public void testNativeCrash() {

  }
}
