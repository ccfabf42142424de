/*
 * Receives the outcome of a PhotoDisplayView URL load: the Glide drawable, target and source on
 * success, or a possibly null exception on failure.
 */
package com.dalveren.kyc.ui.photoview;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public interface PhotoLoadListener {

    void onLoadSucceeded(Drawable resource, Target<Drawable> target, DataSource dataSource);

    void onLoadFailed(@Nullable Exception e, Target<Drawable> target);
}
