/*
 * Adds layout inflation and view binding to the video gallery view. The constructor registers this
 * view with its own change notifier. build then calls onFinishInflate, which inflates the layout
 * once and notifies that notifier. That runs onViewChanged, which looks up the child views, wires
 * the album-title click and finally calls setUp. Instances should come from build, since the
 * constructor alone binds no views.
 */
package com.dalveren.app.ui.gallery.video;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoGalleryView_ extends VideoGalleryView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs again.
     */
    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static VideoGalleryView build(Context context, int maxCount) {
        VideoGalleryView_ view = new VideoGalleryView_(context, maxCount);
        view.onFinishInflate();
        return view;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public VideoGalleryView_(Context context, int maxCount) {
        super(context, maxCount);
        init_();
    }

    public final void init_() {
        // The static registration goes to whichever notifier is current, so this view's notifier
        // is swapped in only for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), LayoutIds.videoGalleryLayout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(ViewIds.recyclerView);
        this.albumText = hasViews.internalFindViewById(ViewIds.albumText);
        this.albumPicker = hasViews.internalFindViewById(ViewIds.albumPicker);
        this.counterText = hasViews.internalFindViewById(ViewIds.counterText);
        this.emptyView = hasViews.internalFindViewById(ViewIds.emptyView);

        TextView albumText = this.albumText;
        // A layout without the album title skips the click hook. A tap on the title shows or hides
        // the album picker.
        if (albumText != null) {
            albumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleAlbumPicker();
                }
            });
        }
        // setUp runs only after the child view fields have been looked up.
        setUp();
    }

}
