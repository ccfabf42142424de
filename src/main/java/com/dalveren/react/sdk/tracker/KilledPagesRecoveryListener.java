/*
 * Defers reporting of pages left pending by an earlier process: when the SDK calls onReady, the
 * saved page names go back to the tracker, which reports each one as killed.
 */
package com.dalveren.react.sdk.tracker;

import com.dalveren.react.sdk.config.InitListener;

import java.util.Set;

public final class KilledPagesRecoveryListener implements InitListener {
  public final RNPageLoadTracker tracker;
  public final Set pendingPages;

  public KilledPagesRecoveryListener(RNPageLoadTracker tracker, Set pendingPages) {
    this.tracker = tracker;
    this.pendingPages = pendingPages;
  }

  @Override
  public final void onReady() {
    tracker.recoverKilledPages(pendingPages);
  }
}
