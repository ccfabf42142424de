/*
 * Static setters that each store one dependency in one field of a BaseActionActivity. They do no
 * checks and impose no call order. Each call overwrites that field's previous value, so the caller
 * decides which dependencies are set and when.
 */
package com.dalveren.app.ui.base;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;


public final class BaseActionActivity_MembersInjector {
    public static void injectMActionCounter(BaseActionActivity instance, ActionRequiredCounter actionRequiredCounter) {
        instance.mActionCounter = actionRequiredCounter;
    }

    public static void injectMActivityCounter(BaseActionActivity instance, ActivityCounter activityCounter) {
        instance.mActivityCounter = activityCounter;
    }

    public static void injectMAlertBar(BaseActionActivity instance, AlertBar alertBar) {
        instance.mAlertBar = alertBar;
    }

    /**
     * The field named mInfoView receives a PageContainerHelper, so the setter name follows the
     * field, not the type.
     */
    public static void injectMInfoView(BaseActionActivity instance, PageContainerHelper pageContainerHelper) {
        instance.mInfoView = pageContainerHelper;
    }

    public static void injectMTrackLogInfoOverlay(BaseActionActivity instance, TrackLogLayoutHelper trackLogLayoutHelper) {
        instance.mTrackLogInfoOverlay = trackLogLayoutHelper;
    }
}
