/*
 * Contract for an RN crash module that reports crash data from an I/O directory, suspends to
 * report data already stored, and shares a lock and cache directory.
 */
package com.dalveren.luban.api.rncrash;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RnCrashModuleApi {

  void reportRnCrashData(File ioDirectory);

  Lock fileLock();

  FileCacheDir cacheDir();

  Object reportExistsData(Continuation<? super Unit> $completion);
}
