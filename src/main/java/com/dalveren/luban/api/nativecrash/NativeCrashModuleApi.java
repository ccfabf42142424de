/*
 * Contract for a native crash module that reports crash files from an I/O directory, either
 * synchronously with a success flag or by suspending for data already stored, under a shared lock
 * and cache directory.
 */
package com.dalveren.luban.api.nativecrash;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NativeCrashModuleApi {
  boolean reportSync(File ioDirectory, String bizName);
  void reportNativeCrashExtraData(String fileName, File ioDirectory, String key);

  FileCacheDir cacheDir();

  Lock fileLock();

  String getBinaryArch();

  Object reportExistsData(String fileName, Continuation<? super Unit> $completion);

  void testNativeCrash();
}
