/*
 * Binds a layout whose root is itself the only bound view, so no child lookups are done. bind
 * checks and casts the root and stores the same reference in both fields. inflate loads the
 * layout, optionally attaches it, then binds it.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickMediaEditView;

public final class MediaSdkActivityEditMediaBinding implements ViewBinding {
    @NonNull
    public final MediaPickMediaEditView rootView;

    /**
     * Same object as rootView, because bind passes one reference for both parameters.
     */
    @NonNull
    public final MediaPickMediaEditView mediaPickMediaEditView;

    public MediaSdkActivityEditMediaBinding(@NonNull MediaPickMediaEditView rootView,
            @NonNull MediaPickMediaEditView mediaPickMediaEditView) {
        this.rootView = rootView;
        this.mediaPickMediaEditView = mediaPickMediaEditView;
    }

    @Override
    @NonNull
    public MediaPickMediaEditView getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSdkActivityEditMediaBinding bind(@NonNull View rootView) {
        
        // Needed because no child lookup runs here that would otherwise fail on a null root; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is a different view type.
        MediaPickMediaEditView mediaPickMediaEditView = (MediaPickMediaEditView) rootView;

        return new MediaSdkActivityEditMediaBinding(mediaPickMediaEditView, mediaPickMediaEditView);
    }

    @NonNull
    public static MediaSdkActivityEditMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkActivityEditMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root itself, so the cast in bind applies to it and not to
        // parent.
        View root = inflater.inflate(LayoutRes.media_sdk_activity_edit_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
