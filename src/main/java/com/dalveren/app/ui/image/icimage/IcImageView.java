/*
 * Extends IcImageBaseView so that it inflates its layout once, binds the child views and attaches
 * click handlers through the AndroidAnnotations view-change notifier. The constructor registers
 * the instance as a listener on its own notifier. build then calls onFinishInflate, which inflates
 * the layout into this view and notifies that notifier, and the notifier calls back into
 * onViewChanged. That callback fills the base-class view fields, wires the overlay and action
 * button to their handlers and finally runs afterViews. init must run before the notification, or
 * onViewChanged would never be called.
 */
package com.dalveren.app.ui.image.icimage;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.data.viewmodel.camera.IcCamera3Info;
import com.dalveren.app.data.viewmodel.camera.PhotoFrameInfo;
import com.dalveren.app.ui.image.bound.PhotoFrameView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IcImageView
        extends IcImageBaseView
        implements HasViews, OnViewChangedListener
{
    /**
     * Guards against inflating the layout a second time if onFinishInflate runs more than once.
     */
    public boolean isInflated = false;
    /**
     * Per-instance notifier, filled by init and fired by onFinishInflate.
     */
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public IcImageView(Context paramContext, String paramString, PhotoFrameInfo paramPhotoFrameInfo, IcCamera3Info paramIcCamera3Info, int paramInt)
    {
        super(paramContext, paramString, paramPhotoFrameInfo, paramIcCamera3Info, paramInt);
        init();
    }

    // Registers this view as listener while its own notifier is the active one
    public final void init()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the previously active static notifier so that later registrations from other
        // views go to it again, not to this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static IcImageBaseView build(Context paramContext, String paramString, PhotoFrameInfo paramPhotoFrameInfo, IcCamera3Info paramIcCamera3Info, int paramInt)
    {
        IcImageView localIcImageView = new IcImageView(paramContext, paramString, paramPhotoFrameInfo, paramIcCamera3Info, paramInt);
        // A view created with new is not inflated from XML, so the framework never calls
        // onFinishInflate; build calls it by hand.
        localIcImageView.onFinishInflate();
        return localIcImageView;
    }

    @Override
    public <T extends View> T internalFindViewById(int paramInt)
    {
        // Lets the notifier's listener, onViewChanged, look up children through the HasViews
        // interface.
        return findViewById(paramInt);
    }

    @Override
    public void onFinishInflate()
    {
        if (!isInflated)
        {
            isInflated = true;
            View.inflate(getContext(), LayoutIds.ic_image_view, this);
            // Fires only after inflation, so the child ids exist when onViewChanged looks them up.
            viewNotifier.notifyViewChanged(this);
        }
        // Runs on every call, including calls made after the layout is already inflated.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        imageView = ((ImageView)hasViews.internalFindViewById(ViewIds.image));
        photoFrameView = ((PhotoFrameView)hasViews.internalFindViewById(ViewIds.photo_frame));
        overlayView = hasViews.internalFindViewById(ViewIds.overlay);
        actionButton = ((ImageButton)hasViews.internalFindViewById(ViewIds.action_button));
        // A lookup returns null when the id is absent from the layout, so listeners go only on
        // views that were found.
        if (overlayView != null) {
            overlayView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View paramAnonymousView)
                {
                    onOverlayClicked();
                }
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View paramAnonymousView)
                {
                    onActionButtonClicked();
                }
            });
        }
        // Runs last, after every field and listener is set.
        afterViews();
    }
}
