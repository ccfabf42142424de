/*
 * Decodes image Uris through Picasso into square thumbnails 56dp on a side, with the pixel size
 * computed once from the context at construction.
 */
package com.dalveren.app.ui.image.editor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixtefen.imageeditor.util.BitmapLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class ThumbnailBitmapLoader extends BitmapLoader {

    public final Context context;

    public ThumbnailBitmapLoader(Context context) {
        super(DimensionUtil.dpToPx(56, context), DimensionUtil.dpToPx(56, context));
        this.context = context;
    }

    @Override
    public Bitmap decode(Uri uri) {
        try {
            final RequestCreator request = Picasso.with(context).load(uri);
            request.resize(getWidth(), getHeight());
            // centerCrop fills the whole square and cuts off the overflow. For a 168px square, a
            // 4000x3000 source scales to 224x168 and is cropped to 168x168. Unlike
            // PicassoBitmapLoader, no memory policy or onlyScaleDown is set, so Picasso's default
            // caching applies and small images are enlarged.
            request.centerCrop();
            return request.get();
        } catch (IOException e) {
            return null;
        }
    }
}
