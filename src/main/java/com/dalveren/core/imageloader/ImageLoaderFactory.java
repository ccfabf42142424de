package com.dalveren.core.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Hands out the image loader for a caller's context (an Android Context or a BaseContext); the
 * loader starts Glide requests bound to the given context.
 */
public final class ImageLoaderFactory {
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    private ImageLoaderFactory() {
    }

    public static ImageLoaderFactory get(Object owner) {
        return INSTANCE;
    }

    public RequestManager with(Context context) {
        return Glide.with(context);
    }
}
