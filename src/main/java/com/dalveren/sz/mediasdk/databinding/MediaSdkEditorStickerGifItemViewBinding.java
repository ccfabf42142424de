/*
 * Wraps the sticker GIF item layout, whose root is itself the SSZMediaGifImageView, so bind needs
 * no child lookup. As a result, rootView and gifImage always hold the same instance. inflate
 * builds the view from LayoutRes.media_sdk_editor_sticker_gif_item_view and passes it to bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.SSZMediaGifImageView;

public final class MediaSdkEditorStickerGifItemViewBinding implements ViewBinding {
    @NonNull
    public final SSZMediaGifImageView rootView;

    @NonNull
    public final SSZMediaGifImageView gifImage;

    public MediaSdkEditorStickerGifItemViewBinding(
            @NonNull SSZMediaGifImageView rootView,
            @NonNull SSZMediaGifImageView gifImage
    ) {
        this.rootView = rootView;
        this.gifImage = gifImage;
    }

    @Override
    @NonNull
    public SSZMediaGifImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MediaSdkEditorStickerGifItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching happens below when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutRes.media_sdk_editor_sticker_gif_item_view, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaSdkEditorStickerGifItemViewBinding inflate(@NonNull LayoutInflater
            inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkEditorStickerGifItemViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException. The single reference
        // fills both constructor arguments.
        SSZMediaGifImageView gifImage = (SSZMediaGifImageView) rootView;

        return new MediaSdkEditorStickerGifItemViewBinding(gifImage, gifImage);
    }
}
