/*
 * One image request of the media SDK: size, crop, placeholder and error images, decode config,
 * priority and tag, then into a view or a BitmapTarget.
 */
package com.dalveren.sz.mediasdk.mediautils.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.dalveren.core.imageloader.target.ImageTarget;

import java.io.File;

public final class ImageRequest {
    private final RequestCreator creator;
    /** The local file of a loadFile request, handed as it is to intoTarget; null for other sources. */
    @Nullable
    private final File file;
    private boolean resized;
    private boolean centerCrop;
    private boolean fitCenter;

    ImageRequest(RequestCreator creator) {
        this(creator, null);
    }

    ImageRequest(RequestCreator creator, @Nullable File file) {
        this.creator = creator;
        this.file = file;
    }

    /** Ends the choice of source; the options follow. */
    public ImageRequest build() {
        return this;
    }

    /** Requests are decoded to bitmaps already; kept so callers can say so. */
    public ImageRequest asBitmap() {
        return this;
    }

    public ImageRequest config(Bitmap.Config config) {
        creator.config(config);
        return this;
    }

    public ImageRequest bitmapConfig(Bitmap.Config config) {
        return config(config);
    }

    /** Shows the image without the fade-in. */
    public ImageRequest dontAnimate() {
        creator.noFade();
        return this;
    }

    public ImageRequest priority(SSZMediaImageLoader.Priority priority) {
        creator.priority(priority == SSZMediaImageLoader.Priority.HIGH ? Picasso.Priority.HIGH
                : priority == SSZMediaImageLoader.Priority.LOW ? Picasso.Priority.LOW : Picasso.Priority.NORMAL);
        return this;
    }

    public ImageRequest resize(int width, int height) {
        creator.resize(width, height);
        resized = true;
        return this;
    }

    public ImageRequest override(int width, int height) {
        return resize(width, height);
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Scales the whole image into the view, keeping its aspect ratio. */
    public ImageRequest fitCenter() {
        fitCenter = true;
        return this;
    }

    public ImageRequest placeholder(int resId) {
        creator.placeholder(resId);
        return this;
    }

    public ImageRequest error(int resId) {
        creator.error(resId);
        return this;
    }

    public ImageRequest tag(Object tag) {
        creator.tag(tag);
        return this;
    }

    public void into(ImageView imageView) {
        into(imageView, null);
    }

    public void into(ImageView imageView, @Nullable final ImageLoadListener listener) {
        if (centerCrop) {
            // Without a size, the view's own size is used for the crop.
            if (!resized) {
                creator.fit();
            }
            creator.centerCrop();
        } else if (fitCenter) {
            if (!resized) {
                creator.fit();
            }
            creator.centerInside();
        }
        creator.into(imageView, listener == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    public void into(final BitmapTarget target) {
        if (centerCrop && resized) {
            creator.centerCrop();
        }
        // Picasso keeps targets weakly, so the target is held by its view until the load ends.
        Target picassoTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                target.onBitmapLoaded(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                target.onLoadStarted(placeHolderDrawable);
            }
        };
        target.getImageView().setTag(picassoTarget);
        creator.into(picassoTarget);
    }

    /** Hands the file of a loadFile request to the target, or reports a failure when it is missing. */
    public void intoTarget(final ImageTarget<File> target) {
        target.onLoadStarted(null);
        if (file != null && file.isFile()) {
            target.onResourceReady(file);
        } else {
            target.onLoadFailed(null);
        }
    }
}
