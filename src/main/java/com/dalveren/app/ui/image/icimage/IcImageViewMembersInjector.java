/*
 * Static setters that each write one dependency field of an IcImageBaseView: the activity, the
 * loading overlay or the page tracker. None of them checks its arguments, so a null value is
 * stored as is.
 */
package com.dalveren.app.ui.image.icimage;

import android.app.Activity;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.common.LoadingOverlay;

public final class IcImageViewMembersInjector
{
    public static void injectActivity(IcImageBaseView paramIcImageBaseView, Activity paramActivity)
    {
        paramIcImageBaseView.activity = paramActivity;
    }

    public static void injectCommonUi(IcImageBaseView paramIcImageBaseView, LoadingOverlay paramLoadingOverlay)
    {
        paramIcImageBaseView.loadingOverlay = paramLoadingOverlay;
    }

    public static void injectTracker(IcImageBaseView paramIcImageBaseView, PageTracker paramPageTracker)
    {
        paramIcImageBaseView.pageTracker = paramPageTracker;
    }
}
