/*
 * Sets the activity field of a VideoViewerFrame to the given Activity.
 */
package com.dalveren.app.ui.video;

import android.app.Activity;

public final class VideoViewerInjector
{

    public static void injectActivity(VideoViewerFrame obj, Activity activity)
    {
        obj.activity = activity;
    }
}
