/*
 * Contract for a stack sampling module: startTracing sets sampling frequency, counts, thresholds,
 * a whitelist and trace limits per thread state, stopTracing ends it, and dump or a manual capture
 * takes snapshots.
 */
package com.dalveren.luban.api.stacklens;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StackLensModuleApi {

  void captureOneSampleManually(boolean isDeep);

  void dump(DumpType type, String extra, Map<String, String> extProps);

  /**
   * Sixteen positional arguments, several of the same type side by side, so order must match; a
   * swapped int or long still compiles.
   */
  void startTracing(
      Context context,
      int frequency,
      int traceCount,
      long alertMs,
      long dumpLogMs,
      int step,
      List<String> whiteList,
      long waiterCount,
      long marginWaiterCount,
      long krashWaiterCount,
      int maxTrace,
      int maxMainTrace,
      int runnableTrace,
      int blockedTrace,
      int waitingTrace,
      int timeWaitingTrace);

  void stopTracing();

  Object reportExistsData(String fileName, Continuation<? super Unit> $completion);
}
