/*
 * Sets fields of a VideoTrimFragment from outside it: one static method stores the Activity in
 * activity, and the other stores a LoadingOverlay in loadingOverlay.
 */
package com.dalveren.app.ui.video.trim;

import android.app.Activity;

import com.dalveren.app.ui.common.LoadingOverlay;

public final class VideoTrimInjector
{

    public VideoTrimInjector()
    {
    }

    public static void injectActivity(VideoTrimFragment videotrimfragment, Activity activity)
    {
        videotrimfragment.activity = activity;
    }

    public static void injectPresenter(VideoTrimFragment videotrimfragment, LoadingOverlay loadingoverlay)
    {
        videotrimfragment.loadingOverlay = loadingoverlay;
    }
}
