/*
 * The one Picasso instance of the media SDK; its requests carry the tag "media_sdk_photo_tag" so
 * lists can pause and resume them while scrolling.
 */
package com.dalveren.sz.mediasdk.mediautils.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class SSZMediaPicasso {
    private static volatile Picasso instance;

    private SSZMediaPicasso() {
    }

    public static Picasso with(Context context) {
        if (instance == null) {
            synchronized (SSZMediaPicasso.class) {
                if (instance == null) {
                    instance = new Picasso.Builder(context.getApplicationContext()).build();
                }
            }
        }
        return instance;
    }
}
