/*
 * Album chooser overlay: a FrameLayout holding a ListView whose rows are InflatedAlbumItemView
 * instances. Call order matters: albumList must be assigned, then initList creates the adapter,
 * and only then may setData run, since setData dereferences albumAdapter. selectAlbum reports a
 * choice to the listener and closes the overlay, while a click on the frame itself only closes it.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.base.ItemListAdapter;

import java.util.List;

public class AlbumPickerView extends FrameLayout implements View.OnClickListener {

    public interface AlbumSelectListener {
        void onAlbumSelected(GalleryAlbumInfo albumTitle);
    }


    ListView albumList;

    AlbumListAdapter albumAdapter;

    private static class AlbumListAdapter extends ItemListAdapter<GalleryAlbumInfo> {

        @Override
        public Consumer<GalleryAlbumInfo> createItemView(Context context, int viewType) {
            return InflatedAlbumItemView.create(context);
        }
    }

    private AlbumSelectListener albumSelectListener;

    public AlbumPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Notifies before hiding; with no listener set, the picker still hides.
     */
    public void selectAlbum(GalleryAlbumInfo albumInfo) {
        if (albumSelectListener != null) {
            albumSelectListener.onAlbumSelected(albumInfo);
        }
        hide();
    }

    public void initList() {
        albumAdapter = new AlbumListAdapter();
        albumList.setAdapter(albumAdapter);
        // The frame's own click listener only hides, so the area around the list acts as a dismiss
        // target.
        setOnClickListener(this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void toggle() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    public void onClick(View v) {
        hide();
    }

    public void setAlbumSelectListener(AlbumSelectListener albumSelectListener) {
        this.albumSelectListener = albumSelectListener;
    }

    /**
     * Replaces the adapter's items and asks the list to redraw; this throws if initList has not
     * run yet.
     */
    public void setData(List<GalleryAlbumInfo> items) {
        albumAdapter.setItems(items);
        albumAdapter.notifyDataSetChanged();
    }
}
