/*
 * The media SDK's image loading, on the SDK's Picasso: newRequest gives a manager, its load
 * methods choose the source, the returned ImageRequest takes the options and into shows the image
 * in a view or hands the bitmap to a BitmapTarget.
 */
package com.dalveren.sz.mediasdk.mediautils.loader;

import android.content.Context;

public final class SSZMediaImageLoader {

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    private SSZMediaImageLoader() {
    }

    public static ImageRequestManager newRequest(Context context) {
        return new ImageRequestManager(context);
    }
}
