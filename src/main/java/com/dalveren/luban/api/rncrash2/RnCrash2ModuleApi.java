/*
 * Contract for a second RN crash module that collects and reports by business name, optionally
 * with an error message, and reports crash files per JS module. It also supplies a ReactPackage to
 * register with React Native and shares a lock and cache directory.
 */
package com.dalveren.luban.api.rncrash2;

import com.facebook.react.ReactPackage;
import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RnCrash2ModuleApi {

  void collectAndReport(String businessName);

  void collectAndReport(String businessName, String errorMsg);

  void reportRnCrashData(File ioDirectory, String jsModuleName);

  Lock fileLock();

  FileCacheDir cacheDir();

  Object reportExistsData(Continuation<? super Unit> $completion);

  ReactPackage provideRNCrashFeaturesReactPackage();
}
