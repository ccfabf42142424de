/*
 * Shows a single image loaded with Picasso, either from a bare URL or from a source object that
 * can carry a target size, resize mode, JPEG flag, cache flag and fade flag. An empty or null URI
 * loads the app's empty-image resource in both paths.
 */
package com.dalveren.app.react.view.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalveren.app.ResourceIds;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RNBigImageView extends AppCompatImageView {
    private static final String TAG = "RNBigImageView";

    public RNBigImageView(Context context) {
        super(context);
    }

    private void setEmptyImage() {
        Picasso.with(getContext()).load(ResourceIds.emptyImage).into(this);
    }

    /**
     * With a plain URL, fit() makes Picasso wait until this view has been laid out and then resize
     * the image to its bounds.
     */
    public void setSource(String url) {
        if (TextUtils.isEmpty(url)) {
            setEmptyImage();
        } else {
            RequestCreator creator = Picasso.with(getContext()).load(url);
            creator.fit();
            creator.into(this);
        }
    }

    public void setSource(RNBigImageViewManager.Source source) {
        if (TextUtils.isEmpty(source.getUri())) {
            setEmptyImage();
        } else {
            RequestCreator creator = Picasso.with(getContext()).load(source.getUri());
            // An explicit size wins only when both sides are positive; a width of 300 with a
            // height of 0 falls through to the measured size.
            if (source.getHeight() > 0 && source.getWidth() > 0) {
                creator.resize(source.getWidth(), source.getHeight());
                // Only shrinks: a 200x200 image asked for 400x400 keeps its own size.
                creator.onlyScaleDown();
                // Any other resize mode leaves just the resize with no crop or inside fit.
                if ("centerInside".equals(source.getResizeMode())) {
                    creator.centerInside();
                } else if ("centerCrop".equals(source.getResizeMode())) {
                    creator.centerCrop();
                }
            } else {
                // if height and width are not specified
                int measuredWidth = getWidth();
                int measuredHeight = getHeight();
                if (measuredWidth > 0 && measuredHeight > 0) {
                    creator.resize(measuredWidth, measuredHeight);
                    creator.onlyScaleDown();
                    if ("centerInside".equals(source.getResizeMode())) {
                        creator.centerInside();
                    } else if ("centerCrop".equals(source.getResizeMode())) {
                        creator.centerCrop();
                    }
                }
            }

            if (source.isJPEG()) {
                // RGB_565 stores no alpha channel and uses two bytes per pixel instead of four.
                creator.config(Bitmap.Config.RGB_565);
            }

            if (source.isSkipCache()) {
                // Skips both reading from and writing to Picasso's memory cache for this request.
                creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            }

            if (source.isNoFade()) {
                creator.noFade(); // Disable fade in display
            }

            creator.into(this);
        }
    }
}
