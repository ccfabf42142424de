/*
 * Times each bundle from an update check until it is applied. When a check completes, the current
 * time is stored for every business the response lists. When a bundle is applied, that start time
 * is read and cleared, and a use event is reported with the elapsed time.
 */
package com.dalveren.react.track;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.IRepeat;
import com.dalveren.react.sdk.packagemanager.update.CheckUpdateListener;
import com.dalveren.react.sdk.packagemanager.update.IBundleApplyListener;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData;

/**
 * A CheckUpdateListener for tracking use of bundles.
 */
public class BundleUpdateListener implements
    CheckUpdateListener, IBundleApplyListener, IRepeat {

  @Override
  public void onCheckRequestCompleted(@NonNull UpdateAppData data) {
    for (UpdateAppData.Business business : data.getAllBusiness()) {
      BundleReachDuration.recordStart(business.getName());
    }
  }

  @Override
  public void onBundleApply(@NonNull String bundleName, int version) {
    long duration = BundleReachDuration.finishTiming(bundleName);
    BundleReachTracker.trackUse(bundleName, String.valueOf(version), duration);
  }

}
