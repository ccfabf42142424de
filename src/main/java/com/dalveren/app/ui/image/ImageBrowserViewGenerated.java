/*
 * Concrete ImageBrowserView that inflates its layout, binds the child views and starts the
 * browser. Construction runs the parent constructor, which injects fields and sets the presenter's
 * list, and then init_, which registers this view as a view-changed listener. create then calls
 * onFinishInflate, which inflates the layout once and notifies onViewChanged, and onViewChanged
 * binds the views, hooks up the close button and calls setupBrowser.
 */
package com.dalveren.app.ui.image;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.indicator.PageIndicatorView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class ImageBrowserViewGenerated extends ImageBrowserView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and views are bound only once, even if it
     * is called again.
     */
    private boolean isInjected = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageBrowserViewGenerated(Context context, List<MediaData> mediaList, boolean allowImageTap, int initialIndex, boolean muted, int filterColor, boolean fitImage) {
        super(context, mediaList, allowImageTap, initialIndex, muted, filterColor, fitImage);
        init_();
    }

    public static ImageBrowserView create(Context context, List<MediaData> mediaList, boolean allowImageTap, int initialIndex, boolean muted, int filterColor, boolean fitImage) {
        ImageBrowserViewGenerated instance = new ImageBrowserViewGenerated(context, mediaList, allowImageTap, initialIndex, muted, filterColor, fitImage);
        // The view is built in code rather than from XML, so onFinishInflate must be called here
        // to inflate the layout; without it the child views stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!isInjected) {
            isInjected = true;
            inflate(getContext(), LayoutIds.image_browser_view_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; setupBrowser comes last because it needs these views.
        browserView = (GImageBrowserView) hasViews.internalFindViewById(ViewIds.gallery_images);
        closeButton = (ImageButton) hasViews.internalFindViewById(ViewIds.close);
        pageIndicator = (PageIndicatorView) hasViews.internalFindViewById(ViewIds.page_indicator);

        if ((closeButton != null)) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseClicked();
                }
            });
        }

        setupBrowser();
    }

    private void init_() {
        // Makes this view's notifier current only while registering, then puts the previous
        // notifier back so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        resources_.getDimensionPixelSize(DimenIds.image_browser_dimen_primary);
        resources_.getDimensionPixelSize(DimenIds.image_browser_dimen_secondary);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
