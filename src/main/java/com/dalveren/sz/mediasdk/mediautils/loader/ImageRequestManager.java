/*
 * Starts an image request of the media SDK from a url or path, a file, a content uri or a
 * drawable resource.
 */
package com.dalveren.sz.mediasdk.mediautils.loader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import java.io.File;

public final class ImageRequestManager {
    private final Picasso picasso;

    ImageRequestManager(Context context) {
        this.picasso = SSZMediaPicasso.with(context);
    }

    /** An empty url loads nothing: the placeholder (or error image) is shown. */
    public ImageRequest load(String url) {
        return new ImageRequest(picasso.load(TextUtils.isEmpty(url) ? null : url));
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(picasso.load(uri));
    }

    public ImageRequest loadUrl(String url) {
        return load(url);
    }

    public ImageRequest loadPath(String path) {
        return load(path);
    }

    public ImageRequest loadFile(String path) {
        return TextUtils.isEmpty(path) ? new ImageRequest(picasso.load((String) null)) : new ImageRequest(picasso.load(new File(path)), new File(path));
    }

    public ImageRequest loadUri(Uri uri) {
        return load(uri);
    }

    public ImageRequest loadResource(int resId) {
        return new ImageRequest(picasso.load(resId));
    }
}
