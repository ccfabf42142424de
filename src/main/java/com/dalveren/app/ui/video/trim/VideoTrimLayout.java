/*
 * Builds the trimming view by inflating its layout into itself, then finds the trimmer widget and
 * sets it up. The constructor registers this object with its own notifier. build calls
 * onFinishInflate, which inflates the layout once and notifies that notifier. onViewChanged then
 * assigns videoTrimmer and calls setupTrimmer.
 */
package com.dalveren.app.ui.video.trim;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public final class VideoTrimLayout extends VideoTrimFragment
    implements HasViews, OnViewChangedListener
{

    public VideoTrimLayout(Context context, String videoUrl)
    {
        super(context, videoUrl);
        inflated = false;
        viewNotifier = new OnViewChangedNotifier();
        init();
    }

    /**
     * A view made in code gets no onFinishInflate call from the framework, so build invokes it to
     * inflate the layout before returning.
     */
    public static VideoTrimFragment build(Context context, String videoUrl)
    {
        VideoTrimLayout videotrimlayout = new VideoTrimLayout(context, videoUrl);
        videotrimlayout.onFinishInflate();
        return videotrimlayout;
    }

    public final void init()
    {
        // Make this view's notifier current while registering for view callbacks
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier keeps later registrations from landing on this view's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        // The flag stops a repeated call from inflating the layout again.
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), LayoutIds.videoTrimLayout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        videoTrimmer = (K4LVideoTrimmer)hasviews.internalFindViewById(ViewIds.videoTrimmer);
        // setupTrimmer runs only after videoTrimmer has been assigned from the inflated layout.
        setupTrimmer();
    }

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier;
}
