/*
 * Implements NonFatalModuleApi with no effect, for when no non-fatal module is deployed: every
 * report is dropped.
 */
package com.dalveren.luban.api.nonfatal;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DefaultNonFatalModuleApi implements NonFatalModuleApi {
  @Override
  public void report(Throwable throwable) {

  }

  @Override
  public void report(Throwable throwable, NonFatalModuleApi.ReportType reportType, Map<String, String> map, String productInfo) {

  }

  @Override
  public Object reportExistsData(Continuation<? super Unit> $completion) {
    return Unit.INSTANCE;
  }

  @Override
  public void reportVideoThermalNonfatal(Throwable throwable, Map<String, String> extraInfo, Thread thread,
      Map<Thread, StackTraceElement[]> stackInfo) {

  }
}
