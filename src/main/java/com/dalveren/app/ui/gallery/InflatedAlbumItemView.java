/*
 * Builds an AlbumItemView from the album_item layout and binds its child views through the
 * AndroidAnnotations view notifier. create is the entry point: the constructor registers this view
 * as a listener on its own notifier, and the explicit onFinishInflate call inflates the layout and
 * fires onViewChanged, which assigns thumbnail, titleView and countView. A view made with the
 * constructor alone keeps those fields null.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class InflatedAlbumItemView extends AlbumItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and bound only once, even if the framework
     * calls it again.
     */
    private boolean initialized = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InflatedAlbumItemView(Context context) {
        super(context);
        initViews();
    }

    public static AlbumItemView create(Context context) {
        InflatedAlbumItemView i = new InflatedAlbumItemView(context);
        i.onFinishInflate();
        return i;
    }

    private void initViews() {
        // The view's own notifier is swapped in only for the registration and the previous one is
        // then restored, so the listener lands on viewNotifier alone.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }


    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.album_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup goes through internalFindViewById, which is plain findViewById on this view
        // after inflation.
        thumbnail = (ImageView) hasViews.internalFindViewById(ViewIds.album_thumbnail);
        titleView = (TextView) hasViews.internalFindViewById(ViewIds.album_title);
        countView = (TextView) hasViews.internalFindViewById(ViewIds.album_count);
    }


}
