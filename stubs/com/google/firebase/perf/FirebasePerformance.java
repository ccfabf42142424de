/*
 * Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which is served only by
 * Google's Maven repository, not by Maven Central. No performance data is sent anywhere: traces
 * are measured locally and kept in memory. Only the members that the app calls.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
  private static final FirebasePerformance INSTANCE = new FirebasePerformance();

  public static FirebasePerformance getInstance() {
    return INSTANCE;
  }

  public Trace newTrace(String traceName) {
    return new Trace(traceName);
  }
}
