/*
 * Turns an album picker view into a list of albums, wired up in three steps. The constructor
 * registers the view with its own change notifier. The first onFinishInflate inflates the album
 * list layout into the view and fires that notifier. The callback then finds the ListView,
 * attaches a click handler that passes the tapped GalleryAlbumInfo to selectAlbum, and calls
 * initList.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;

public final class AlbumListView_
    extends AlbumPickerView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Becomes true on the first onFinishInflate, so the layout is inflated and the notifier fired
     * at most once per instance.
     */
    public boolean hasInflated;

    public AlbumListView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        hasInflated = false;
        init();
    }

    public final void init()
    {
        // Temporarily install this view's notifier so the registration below goes to it
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Puts back the notifier that was active before, so later registrations outside this view
        // don't land on this view's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate()
    {
        if (!hasInflated)
        {
            hasInflated = true;
            FrameLayout.inflate(getContext(), LayoutIds.albumListView, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // The lookup can return null if the inflated layout has no such id; then no click handler
        // is attached, but initList still runs.
        albumList = (ListView)hasViews.internalFindViewById(ViewIds.albumList);
        if (albumList != null)
        {
            albumList.setOnItemClickListener(new AlbumClickListener());
        }
        initList();
    }


    private class AlbumClickListener
        implements android.widget.AdapterView.OnItemClickListener
    {

        public void onItemClick(AdapterView adapterview, View view, int position, long id)
        {
            // Whatever the adapter returns at the tapped position is cast, so an item that is not
            // a GalleryAlbumInfo throws ClassCastException here.
            selectAlbum((GalleryAlbumInfo)adapterview.getAdapter().getItem(position));
        }

        AlbumClickListener()
        {
        }
    }

}
