/*
 * Builds a VideoViewerFrame view by inflating its layout into itself, then finds and wires its
 * child views once inflation is done. The constructor loads the hide and show animations and
 * registers this object as a listener on its own notifier. build then calls onFinishInflate, which
 * inflates the layout once and tells the notifier. That triggers onViewChanged, which looks up the
 * back button, viewer and top bar before calling setupVideoViewer.
 */
package com.dalveren.app.ui.video;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalveren.app.AnimationIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoViewerLayout extends VideoViewerFrame
    implements HasViews, OnViewChangedListener
{

    public VideoViewerLayout(Context context, String videoUrl)
    {
        super(context, videoUrl);
        inflated = false;
        viewNotifier = new OnViewChangedNotifier();
        initAnimations();
    }

    /**
     * A view created in code is not inflated from XML, so the framework does not call
     * onFinishInflate for it; build calls it so the layout and child fields exist before the view
     * is returned.
     */
    public static VideoViewerFrame build(Context context, String videoUrl)
    {
        VideoViewerLayout videoviewerlayout = new VideoViewerLayout(context, videoUrl);
        videoviewerlayout.onFinishInflate();
        return videoviewerlayout;
    }

    public final void initAnimations()
    {
        // Make this view's notifier current while registering for view callbacks
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.hide);
        showAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.show);
        // Restoring the previously current notifier keeps later registrations elsewhere from
        // landing on this view's notifier.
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
        // The inflated flag stops the layout from being inflated a second time if onFinishInflate
        // runs again.
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), LayoutIds.videoViewerLayout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        backButton = (ImageButton)hasviews.internalFindViewById(ViewIds.backButton);
        videoViewer = (VideoViewerView)hasviews.internalFindViewById(ViewIds.videoViewer);
        topBar = (RelativeLayout)hasviews.internalFindViewById(ViewIds.topBar);
        // findViewById can return null, so the click listener is attached only when the back
        // button exists in the layout.
        if(backButton != null)
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    goBack();
                }
            });
        // setupVideoViewer runs only after the three view lookups above have been assigned.
        setupVideoViewer();
    }

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier;
}
