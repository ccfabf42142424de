/*
 * Shows a Glide-loaded image in a TouchImageView. When the loaded Drawable is backed by a bitmap,
 * that bitmap is put into the view. Clears and failures are only logged. The view is also held
 * through a weak reference, and that reference is checked before every use.
 */
package com.dalveren.sz.library.livechat.view.fullscreen.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtefen.android.uikit.image.touch.TouchImageView;

import java.lang.ref.WeakReference;

public final class ImageLoadingTarget extends CustomViewTarget<TouchImageView, Drawable> {
    /**
     * The reference is cleared once the view is garbage-collected. onResourceReady reads it once
     * and skips the update when it is null.
     */
    public final WeakReference<TouchImageView> viewRef;

    public ImageLoadingTarget(TouchImageView touchImageView) {
        super(touchImageView);
        this.viewRef = new WeakReference<>(touchImageView);
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
        Log.i("imageHelper", "LoadingDetect onResourceCleared");
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Log.i("imageHelper", "LoadingDetect onResourceReady");
        // Only a BitmapDrawable reaches the view. Any other Drawable subclass is ignored, so the
        // view keeps whatever it showed before.
        if (resource instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            TouchImageView touchImageView = this.viewRef.get();
            if (touchImageView != null) {
                touchImageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Log.e("imageHelper", "LoadingDetect onBitmapFailed");
    }
}
