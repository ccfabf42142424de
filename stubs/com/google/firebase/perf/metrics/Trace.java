/*
 * Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf is not served by Maven
 * Central). Times the trace and keeps its attributes and metrics in memory; nothing is uploaded.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class Trace {
  private final String name;
  private final Map<String, String> attributes = new HashMap<>();
  private final Map<String, Long> metrics = new HashMap<>();
  private long startTime = -1;
  private long endTime = -1;

  public Trace(String name) {
    this.name = name;
  }

  public synchronized void start() {
    if (startTime < 0) {
      startTime = SystemClock.elapsedRealtime();
    }
  }

  public synchronized void stop() {
    if (startTime >= 0 && endTime < 0) {
      endTime = SystemClock.elapsedRealtime();
    }
  }

  public synchronized void putAttribute(String attribute, String value) {
    attributes.put(attribute, value);
  }

  public synchronized void putMetric(String metricName, long value) {
    metrics.put(metricName, value);
  }
}
