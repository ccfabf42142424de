/*
 * Collects eight required child views of a layout with a RelativeLayout root into a single typed
 * object. Callers reach it through inflate, which builds and optionally attaches the tree, or
 * through bind on a tree they already have. bind checks the ids in a set sequence and constructs
 * the binding only if none is absent. Otherwise it raises a NullPointerException naming the first
 * missing resource. Once built, the binding keeps these exact view instances in final fields.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaTemplatePreviewBottomBarView;

public final class MediaSdkActivityFixedEditMediaBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a RelativeLayout cast; any other root type ends in
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView fixedEditFirstImage;

    @NonNull
    public final ImageView fixedEditSecondImage;

    @NonNull
    public final MediaTemplatePreviewBottomBarView templatePreviewBottomBar;

    @NonNull
    public final RelativeLayout fixedEditRelativeLayout;

    @NonNull
    public final TextView fixedEditFirstText;

    /**
     * Typed as TextView here, so any TextView subclass under this id is accepted, while the cover
     * binding requires a RobotoTextView for the same id.
     */
    @NonNull
    public final TextView sharedTextView;

    @NonNull
    public final TextView fixedEditSecondText;

    @NonNull
    public final FrameLayout fixedEditFrameLayout;

    /**
     * No validation happens here; callers other than bind must supply non-null views themselves.
     */
    public MediaSdkActivityFixedEditMediaBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView fixedEditFirstImage,
            @NonNull ImageView fixedEditSecondImage,
            @NonNull MediaTemplatePreviewBottomBarView templatePreviewBottomBar,
            @NonNull RelativeLayout fixedEditRelativeLayout,
            @NonNull TextView fixedEditFirstText,
            @NonNull TextView sharedTextView,
            @NonNull TextView fixedEditSecondText,
            @NonNull FrameLayout fixedEditFrameLayout) {
        this.rootView = rootView;
        this.fixedEditFirstImage = fixedEditFirstImage;
        this.fixedEditSecondImage = fixedEditSecondImage;
        this.templatePreviewBottomBar = templatePreviewBottomBar;
        this.fixedEditRelativeLayout = fixedEditRelativeLayout;
        this.fixedEditFirstText = fixedEditFirstText;
        this.sharedTextView = sharedTextView;
        this.fixedEditSecondText = fixedEditSecondText;
        this.fixedEditFrameLayout = fixedEditFrameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSdkActivityFixedEditMediaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // Both image ids are checked before the bottom bar. With fixed_edit_second_image and
        // template_preview_bottom_bar both missing, the exception names fixed_edit_second_image.
        missingId: {
            id = ViewIds.fixed_edit_first_image;
            ImageView fixedEditFirstImage = ViewBindings.findChildViewById(rootView, id);
            if (fixedEditFirstImage == null) {
                break missingId;
            }

            id = ViewIds.fixed_edit_second_image;
            ImageView fixedEditSecondImage = ViewBindings.findChildViewById(rootView, id);
            if (fixedEditSecondImage == null) {
                break missingId;
            }

            id = ViewIds.template_preview_bottom_bar;
            MediaTemplatePreviewBottomBarView templatePreviewBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (templatePreviewBottomBar == null) {
                break missingId;
            }

            id = ViewIds.fixed_edit_relative_layout;
            RelativeLayout fixedEditRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fixedEditRelativeLayout == null) {
                break missingId;
            }

            id = ViewIds.fixed_edit_first_text;
            TextView fixedEditFirstText = ViewBindings.findChildViewById(rootView, id);
            if (fixedEditFirstText == null) {
                break missingId;
            }

            id = ViewIds.shared_text_view;
            TextView sharedTextView = ViewBindings.findChildViewById(rootView, id);
            if (sharedTextView == null) {
                break missingId;
            }

            id = ViewIds.fixed_edit_second_text;
            TextView fixedEditSecondText = ViewBindings.findChildViewById(rootView, id);
            if (fixedEditSecondText == null) {
                break missingId;
            }

            id = ViewIds.fixed_edit_frame_layout;
            FrameLayout fixedEditFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (fixedEditFrameLayout == null) {
                break missingId;
            }

            // Every lookup succeeded by this point; the root cast is the last step that can fail.
            return new MediaSdkActivityFixedEditMediaBinding((RelativeLayout) rootView, fixedEditFirstImage,
                    fixedEditSecondImage, templatePreviewBottomBar, fixedEditRelativeLayout, fixedEditFirstText,
                    sharedTextView, fixedEditSecondText, fixedEditFrameLayout);
        }
        // id holds the failing lookup because each step assigns it just before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaSdkActivityFixedEditMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkActivityFixedEditMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the returned view as the layout's own root; parent only informs its layout params.
        View root = inflater.inflate(LayoutRes.media_sdk_activity_fixed_edit_media, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        // Binding follows attaching, so a failed bind leaves the root already added to parent.
        return bind(root);
    }

}
