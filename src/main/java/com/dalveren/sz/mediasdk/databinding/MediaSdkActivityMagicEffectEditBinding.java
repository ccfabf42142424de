/*
 * Turns a layout with a LinearLayout root into three typed children. The caller either inflates a
 * fresh tree, optionally attached to a container, or passes an existing root to bind. bind
 * resolves each id in order and constructs the binding only when all three are found. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.magic.MagicEffectSelectView;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;

public final class MediaSdkActivityMagicEffectEditBinding implements ViewBinding {
    /**
     * bind casts the supplied view to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved by the same id as in the effect binding; each binding searches only below its own
     * root.
     */
    @NonNull
    public final MediaTrimTopView trimTopView;

    @NonNull
    public final FrameLayout magicFrameLayout;

    @NonNull
    public final MagicEffectSelectView magicEffectSelectView;

    public MediaSdkActivityMagicEffectEditBinding(@NonNull LinearLayout rootView,
            @NonNull MediaTrimTopView trimTopView,
            @NonNull FrameLayout magicFrameLayout,
            @NonNull MagicEffectSelectView magicEffectSelectView) {
        this.rootView = rootView;
        this.trimTopView = trimTopView;
        this.magicFrameLayout = magicFrameLayout;
        this.magicEffectSelectView = magicEffectSelectView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSdkActivityMagicEffectEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // Only three checks here. If trim_top_view is present but magic_frame_layout is not,
        // magic_effect_select_view is never looked up and the message names magic_frame_layout.
        missingId: {
            id = ViewIds.trim_top_view;
            MediaTrimTopView trimTopView = ViewBindings.findChildViewById(rootView, id);
            if (trimTopView == null) {
                break missingId;
            }

            id = ViewIds.magic_frame_layout;
            FrameLayout magicFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (magicFrameLayout == null) {
                break missingId;
            }

            id = ViewIds.magic_effect_select_view;
            MagicEffectSelectView magicEffectSelectView = ViewBindings.findChildViewById(rootView, id);
            if (magicEffectSelectView == null) {
                break missingId;
            }

            // Runs only with all three children found; a root of another type fails at this cast.
            return new MediaSdkActivityMagicEffectEditBinding((LinearLayout) rootView, trimTopView, magicFrameLayout,
                    magicEffectSelectView);
        }
        // Converts the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaSdkActivityMagicEffectEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkActivityMagicEffectEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root that bind needs; attaching, if asked, follows
        // separately.
        View root = inflater.inflate(LayoutRes.media_sdk_activity_magic_effect_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since the call is made without a check.
            parent.addView(root);
        }
        return bind(root);
    }

}
