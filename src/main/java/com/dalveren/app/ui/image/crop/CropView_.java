/*
 * Extends CropView so that it inflates its own layout and binds its child views. The constructor
 * registers this object with its own change notifier. create() then calls onFinishInflate, which
 * inflates the layout once and fires that notifier. The notifier calls onViewChanged, which looks
 * up the four child views by id and then runs afterViews. Building the object with the constructor
 * alone does no inflation, so create() is the entry point that yields a ready view.
 */
package com.dalveren.app.ui.image.crop;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CropView_
    extends CropView
    implements HasViews, OnViewChangedListener
{

    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CropView_(Context context, String path, int xRatio, int yRatio, int targetWidth, int targetHeight, boolean circle) {
        super(context, path, xRatio, yRatio, targetWidth, targetHeight, circle);
        registerViewChangeListener();
    }

    public static CropView create(Context context, String path, int xRatio, int yRatio, int targetWidth, int targetHeight, boolean circle) {
        CropView_ instance_ = new CropView_(context, path, xRatio, yRatio, targetWidth, targetHeight, circle);
        // Without this call the layout is never inflated and the child view fields stay unset.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.crop_view, this);
            // This calls back into onViewChanged, so the child fields are assigned before
            // super.onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cropImageView = hasViews.internalFindViewById(ViewIds.crop_image);
        cancelView = hasViews.internalFindViewById(ViewIds.cancel);
        confirmView = hasViews.internalFindViewById(ViewIds.confirm);
        containerView = hasViews.internalFindViewById(ViewIds.container);
        // Runs only after all four fields have been looked up.
        afterViews();
    }

    // Registers this view with its own notifier, then restores the previously active one
    public final void registerViewChangeListener() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The static register call targets whichever notifier is current, so the swap before it
        // sends this listener to this instance's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

}
