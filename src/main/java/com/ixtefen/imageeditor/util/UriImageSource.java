/*
 * Adapts a Uri and a BitmapLoader to the crop view's ImageSource. Full decodes are delegated to
 * the loader, sampled decodes yield null, and the source never reports itself cancelled.
 */
package com.ixtefen.imageeditor.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ixtefen.cropimage.library.CropImageView;

/**
 * ImageSource that decodes a Uri with a BitmapLoader
 */
public class UriImageSource implements CropImageView.ImageSource {

    public final Uri uri;
    public final BitmapLoader loader;

    public UriImageSource(Uri uri, BitmapLoader loader) {
        this.uri = uri;
        this.loader = loader;
    }

    @Override
    public Bitmap getBitmap() {
        // Decodes again on every call, since nothing is cached here.
        return loader.decode(uri);
    }

    @Override
    public Bitmap getSampledBitmap(int width, int height) {
        // Noop, no support for sampled bitmap
        return null;
    }

    @Override
    public boolean isCancelled() {
        // This ignores the loader's own cancelled flag, so this source always answers false.
        return false;
    }
}
