/*
 * Builds a CursorLoader for image rows from the shared content URI and projection, newest first by
 * ID, with a fixed result limit.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

public class ImageMediaLoader extends MediaLoaderBase {

    public ImageMediaLoader(FragmentActivity activity, int mediaType, boolean isGif, long videoSecondMax, long videoSecondMin) {
        super(activity, mediaType, isGif, videoSecondMax, videoSecondMin);
    }

    @Override
    public CursorLoader createLoader() {
        // Zero is passed for both duration bounds, and the result is wrapped by the media-type
        // selection whose arguments come from mediaTypeArgs.
        String selection = buildMediaSelection(buildDurationSelection(0, 0));
        String[] selectionArgs = getSelectionArgs(3);
        String order = MediaStore.Files.FileColumns._ID + " DESC";
        return new CursorLoader(context, MEDIA_URI, PROJECTION, selection, selectionArgs, order);
    }

    @Override
    public int getLimit() {
        // Image loads report a fixed limit of 500 rows.
        return 500;
    }
}
