/*
 * Decodes an image Uri into a bitmap through Picasso, bounded by the width and height given to the
 * BitmapLoader base.
 */
package com.dalveren.app.ui.image.editor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixtefen.imageeditor.util.BitmapLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class PicassoBitmapLoader extends BitmapLoader {

    public final Context context;

    public PicassoBitmapLoader(Context context, int width, int height) {
        super(width, height);
        this.context = context;
    }

    @Override
    public Bitmap decode(Uri uri) {
        try {
            // get() loads synchronously and blocks the calling thread until the bitmap is ready.
            final RequestCreator request = Picasso.with(context).load(uri);
            request.resize(getWidth(), getHeight());
            // These two policies skip Picasso's memory cache both for reading and for writing, so
            // every call decodes the image anew.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            request.centerInside();
            // centerInside with onlyScaleDown fits the image inside width x height, keeps its
            // aspect ratio and never enlarges it. For example, 4000x3000 into 1080x1080 gives
            // 1080x810, while a 500x400 image stays 500x400.
            request.onlyScaleDown();
            return request.get();
        } catch (IOException e) {
            return null;
        }
    }
}
