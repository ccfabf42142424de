/*
 * Builds GalleryView's content from R.layout.gallery_layout through the AndroidAnnotations view
 * notifier. create() constructs the view, and the constructor's init registers this view with its
 * own notifier. create() then calls onFinishInflate, which inflates the layout once and notifies,
 * which runs onViewChanged. onViewChanged binds the child views by ID, attaches click handlers for
 * the album picker and the preview, and finally calls initViews.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.view.View;

import com.dalveren.app.R;

public final class GalleryViewInflated extends com.dalveren.app.ui.gallery.GalleryView
      implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Guards against inflating the layout twice if onFinishInflate runs again.
     */
    public boolean injected = false;
    public final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public  GalleryViewInflated(Context context, int maxSelection, String source) {
        super(context, maxSelection, source);
        init();
    }

    public static com.dalveren.app.ui.gallery.GalleryView create(Context context, int maxSelection, String source) {
        GalleryViewInflated galleryView = new GalleryViewInflated(context, maxSelection, source);
        // The view is not inflated from XML, so the framework never calls onFinishInflate; create
        // calls it directly to build the content.
        galleryView.onFinishInflate();
        return galleryView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public final void init() {
        // This notifier is made current only for the registration, then the previous one is
        // restored, so other views registering later are not routed here.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // The layout's views become children of this view.
            inflate(getContext(), R.layout.gallery_layout, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // initViews dereferences these fields, so the layout must contain every one of these IDs.
        recyclerView = (androidx.recyclerview.widget.RecyclerView) hasViews.internalFindViewById(R.id.gallery_recycler_view);
        albumNameView = (android.widget.TextView) hasViews.internalFindViewById(R.id.album_name);
        albumPicker = (com.dalveren.app.ui.gallery.AlbumPickerView) hasViews.internalFindViewById(R.id.album_picker);
        countText = (android.widget.TextView) hasViews.internalFindViewById(R.id.selected_count);
        emptyView = (android.widget.TextView) hasViews.internalFindViewById(R.id.empty_text);
        if (albumNameView != null) {
            albumNameView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    GalleryViewInflated.this.showAlbumList();
                }
            });
        }
        if (countText != null) {
            countText.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    GalleryViewInflated.this.openPreview();
                }
            });
        }
        // Runs last, after every field has been assigned.
        initViews();
    }
}
