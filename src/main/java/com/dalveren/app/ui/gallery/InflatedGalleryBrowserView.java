/*
 * Subclass of GalleryBrowserView that inflates the browser layout into itself, binds the pager,
 * select button and back button, and then runs setupView. The order is: the parent constructor
 * injects dependencies, init_ registers this view with its own notifier, onFinishInflate inflates,
 * and the notifier calls onViewChanged. build calls onFinishInflate so the views exist as soon as
 * it returns, and the inflated flag stops a second call from inflating again.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class InflatedGalleryBrowserView extends GalleryBrowserView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static GalleryBrowserView build(Context context, List<GalleryData> images, long bucketId, int maxSelect, GalleryData initialItem, int selectedCount, String mediaType) {
        InflatedGalleryBrowserView view = new InflatedGalleryBrowserView(context, images, bucketId, maxSelect, initialItem, selectedCount, mediaType);
        view.onFinishInflate();
        return view;
    }

    public InflatedGalleryBrowserView(Context context, List<GalleryData> images, long bucketId, int maxSelect, GalleryData initialItem, int selectedCount, String mediaType) {
        super(context, images, bucketId, maxSelect, initialItem, selectedCount, mediaType);
        init_();
    }

    private void init_() {
        // Installs this view's notifier so the registration below lands on it, then puts the
        // previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        resources_.getDimensionPixelSize(DimenIds.browserDimenPrimary);
        resources_.getDimensionPixelSize(DimenIds.browserDimenSecondary);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate() {
        if (!inflated) {
            ViewGroup child_ = this;
            inflated = true;
            FrameLayout.inflate(getContext(), LayoutIds.galleryBrowserView, child_);
            viewNotifier.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs after inflation; the null checks let a layout without a back or select button still
     * bind. setupView comes last because it uses browserView and selectButton.
     */
    public void onViewChanged(HasViews hasViews) {
        this.browserView = (GImageBrowserView) hasViews.internalFindViewById(ViewIds.imageBrowser);
        this.selectButton = (ImageButton) hasViews.internalFindViewById(ViewIds.selectButton);
        View view_back = hasViews.internalFindViewById(ViewIds.backButton);
        if (view_back != null) {
            view_back.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    InflatedGalleryBrowserView.this.goBack();
                }
            });
        }

        if (this.selectButton != null) {
            this.selectButton.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    InflatedGalleryBrowserView.this.submitSelection();
                }
            });
        }

        this.setupView();
    }
}
