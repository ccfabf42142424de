/*
 * Subclass of GalleryItemView that inflates the item layout into itself, assigns the child views
 * the parent reads, and then calls the onViewsReady hook. build runs onFinishInflate straight
 * after construction, so a cell is usable as soon as build returns.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatedGalleryItemView extends GalleryItemView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static GalleryItemView build(Context context, boolean hideCheckbox) {
        InflatedGalleryItemView view = new InflatedGalleryItemView(context, hideCheckbox );
        view.onFinishInflate();
        return view;
    }

    public InflatedGalleryItemView(Context context, boolean hideCheckbox) {
        super(context, hideCheckbox);
        init_();
    }

    private void init_() {
        // Registers this view with its own notifier while it is installed, then restores the
        // previous one, so notifyViewChanged reaches only this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onViewChanged(HasViews hasViews) {
        this.checkBox = (CheckBox) hasViews.internalFindViewById(ViewIds.checkBox);
        this.imageView = (ImageView) hasViews.internalFindViewById(ViewIds.image);
        this.container = (ViewGroup) hasViews.internalFindViewById(ViewIds.videoInfo);
        this.durationText = (TextView) hasViews.internalFindViewById(ViewIds.videoDuration);
        this.overlay = hasViews.internalFindViewById(ViewIds.disabledOverlay);
        // Called after every child field is assigned, so the hook can use them.
        this.onViewsReady();
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public void onFinishInflate() {
        // The flag makes inflation happen once even if onFinishInflate is called again.
        if (!inflated) {
            ViewGroup child_ = this;
            inflated = true;
            FrameLayout.inflate(getContext(), LayoutIds.galleryItemView, child_);
            viewNotifier.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }
}
