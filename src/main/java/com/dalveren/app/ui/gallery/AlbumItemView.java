/*
 * Shows one album as a list row: accept writes the album name, the item count and a center-cropped
 * thumbnail into three child views. The views are not created here; InflatedAlbumItemView inflates
 * the layout and assigns them, so accept must only run after that.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.image.ImageBrowserView;
import com.dalveren.app.util.ListUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class AlbumItemView extends LinearLayout implements Consumer<GalleryAlbumInfo> {

    /**
     * Assigned by InflatedAlbumItemView.onViewChanged; these stay null until the layout is
     * inflated.
     */
    TextView titleView;
    TextView countView;
    ImageView thumbnail;

    public AlbumItemView(Context context) {
        super(context);
    }

    @Override
    public void accept(GalleryAlbumInfo galleryAlbumInfo) {
        titleView.setText(galleryAlbumInfo.getName());
        List<GalleryItemInfo> itemList = galleryAlbumInfo.getImageList();
        // When ListUtils reports the list empty, the count and thumbnail keep whatever they showed
        // before and only the title changes.
        if (!ListUtils.isEmpty(itemList)) {
            countView.setText(String.valueOf(itemList.size()));
            if (itemList.get(0).isVideo()) {
                Picasso picasso = ImageBrowserView.getPicasso(getContext());
                picasso.load("video://" + galleryAlbumInfo.getImagePath())
                        .resize(GalleryItemView.thumbnailSize, GalleryItemView.thumbnailSize)
                        .centerCrop()
                        .into(thumbnail);
            } else {
                Picasso picasso = Picasso.with(getContext());
                picasso.load(Uri.fromFile(new File(galleryAlbumInfo.getImagePath())))
                        .resize(GalleryItemView.thumbnailSize, GalleryItemView.thumbnailSize)
                        .centerCrop()
                        .into(thumbnail);
            }
        }
    }


}
