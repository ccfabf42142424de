/*
 * Static setters that each assign one dependency to a ForbiddenZoneView2 field: the activity, the
 * feature toggle manager, the search presenter, the loading overlay and the lifecycle observer.
 * Each writes its argument straight into the field with no null check, so a field stays unset
 * until its injector has run.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;

import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;


public final class ForbiddenZoneMembersInjector {
    public static void injectActivity(ForbiddenZoneView2 forbiddenZoneView2, Activity activity) {
        forbiddenZoneView2.mActivity = activity;
    }

    public static void injectUtil(ForbiddenZoneView2 forbiddenZoneView2, FeatureToggleManager featureToggleManager) {
        forbiddenZoneView2.mFeatureToggleManager = featureToggleManager;
    }

    public static void injectPresenter(ForbiddenZoneView2 forbiddenZoneView2, FeatureToggleSearchPresenter presenter) {
        forbiddenZoneView2.mPresenter = presenter;
    }

    public static void injectAlertHelper(ForbiddenZoneView2 forbiddenZoneView2, LoadingOverlay loadingOverlay) {
        forbiddenZoneView2.mProgress = loadingOverlay;
    }

    public static void injectBus(ForbiddenZoneView2 forbiddenZoneView2, ViewLifecycleObserver viewLifecycleObserver) {
        forbiddenZoneView2.mScope = viewLifecycleObserver;
    }
}
