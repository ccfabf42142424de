package com.dalveren.leego.util;

import android.widget.ImageView;

/** Loads cell images through the image setter given to TangramBuilder.init. */
public final class ImageUtils {
    private static IInnerImageSetter imageSetter;

    private ImageUtils() {}

    public static void setImageSetter(IInnerImageSetter setter) {
        imageSetter = setter;
    }

    public static void doLoadImageUrl(ImageView imageView, String url) {
        if (imageSetter != null && imageView != null) {
            imageSetter.doLoadImageUrl(imageView, url);
        }
    }

    public static void doLoadImageUrl(ImageLoaderListener listener, String url) {
        if (imageSetter != null && listener != null) {
            imageSetter.doLoadImageUrl(listener, url);
        }
    }
}
