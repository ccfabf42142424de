/*
 * Contract for a JS frame graph module that suspends a thread, dumps and reports frame graph
 * files, and exposes a lock and cache directory that the dump and report paths share.
 */
package com.dalveren.luban.api.jsframegraph;

import android.content.Context;

import com.dalveren.luban.base.filecache.service.FileCacheDir;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface JSFrameGraphModuleApi {
  void suspendJSFrameGraph(Thread thread);

  int initResult();

  void onReactContextInitialized();

  void reportFrameGraphData(File ioDirectory, String bizName, String dumpFileName);

  Lock fileLock();

  FileCacheDir cacheDir();

  /**
   * The result, a Long paired with a list of strings, arrives through the Continuation; the Object
   * return may instead be the coroutine suspension marker.
   */
  Object dump(
      Context context,
      Thread thread,
      DumpReason reason,
      String extra,
      Long writeCost,
      Long capacity,
      Long countLimit,
      Object dumpCost,
      Continuation<? super Pair<Long, ? extends List<String>>> $completion);

  Object reportExistsData(String fileName, Continuation<? super Unit> $completion);
}
