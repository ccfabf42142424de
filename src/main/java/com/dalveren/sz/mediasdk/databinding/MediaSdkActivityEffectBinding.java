/*
 * Gives typed access to nine required children of a layout with a LinearLayout root. inflate
 * builds the tree, optionally places it in a container, then calls bind. bind resolves each child
 * id in turn and only then constructs the binding. If a lookup comes back empty, bind stops at
 * once and throws a NullPointerException whose message names the missing resource. Fields are
 * final and non-null after a successful bind, so later code can use them without checks.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.effects.SSZEffectSelectView;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.voiceover.SSZVoiceoverMediaFrameView;

public final class MediaSdkActivityEffectBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so this holds only when the layout's top element is
     * one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so any view carrying this id satisfies the lookup; there is no narrower
     * type to fail on.
     */
    @NonNull
    public final View effectView;

    @NonNull
    public final SSZVoiceoverMediaFrameView voiceoverMediaFrameView;

    /**
     * The magic-effect binding looks up the same id, but each binding resolves it only within its
     * own tree.
     */
    @NonNull
    public final MediaTrimTopView trimTopView;

    @NonNull
    public final AppCompatImageView effectImageView;

    @NonNull
    public final LinearLayout effectLinearLayout;

    @NonNull
    public final TextView effectFirstText;

    @NonNull
    public final TextView effectSecondText;

    @NonNull
    public final FrameLayout effectFrameLayout;

    @NonNull
    public final SSZEffectSelectView effectSelectView;

    /**
     * Takes references as given; bind is what ensures all nine were present before this is called.
     */
    public MediaSdkActivityEffectBinding(@NonNull LinearLayout rootView,
            @NonNull View effectView,
            @NonNull SSZVoiceoverMediaFrameView voiceoverMediaFrameView,
            @NonNull MediaTrimTopView trimTopView,
            @NonNull AppCompatImageView effectImageView,
            @NonNull LinearLayout effectLinearLayout,
            @NonNull TextView effectFirstText,
            @NonNull TextView effectSecondText,
            @NonNull FrameLayout effectFrameLayout,
            @NonNull SSZEffectSelectView effectSelectView) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.voiceoverMediaFrameView = voiceoverMediaFrameView;
        this.trimTopView = trimTopView;
        this.effectImageView = effectImageView;
        this.effectLinearLayout = effectLinearLayout;
        this.effectFirstText = effectFirstText;
        this.effectSecondText = effectSecondText;
        this.effectFrameLayout = effectFrameLayout;
        this.effectSelectView = effectSelectView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSdkActivityEffectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // The order of the assignments decides which name is reported. If effect_view exists but
        // voiceover_media_frame_view and trim_top_view do not, the break happens at
        // voiceover_media_frame_view and trim_top_view is never checked.
        missingId: {
            id = ViewIds.effect_view;
            View effectView = ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }

            id = ViewIds.voiceover_media_frame_view;
            SSZVoiceoverMediaFrameView voiceoverMediaFrameView = ViewBindings.findChildViewById(rootView, id);
            if (voiceoverMediaFrameView == null) {
                break missingId;
            }

            id = ViewIds.trim_top_view;
            MediaTrimTopView trimTopView = ViewBindings.findChildViewById(rootView, id);
            if (trimTopView == null) {
                break missingId;
            }

            id = ViewIds.effect_image_view;
            AppCompatImageView effectImageView = ViewBindings.findChildViewById(rootView, id);
            if (effectImageView == null) {
                break missingId;
            }

            id = ViewIds.effect_linear_layout;
            LinearLayout effectLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (effectLinearLayout == null) {
                break missingId;
            }

            id = ViewIds.effect_first_text;
            // The generic result is cast on assignment, so a view with this id that is not a
            // TextView raises ClassCastException rather than counting as missing.
            TextView effectFirstText = ViewBindings.findChildViewById(rootView, id);
            if (effectFirstText == null) {
                break missingId;
            }

            id = ViewIds.effect_second_text;
            TextView effectSecondText = ViewBindings.findChildViewById(rootView, id);
            if (effectSecondText == null) {
                break missingId;
            }

            id = ViewIds.effect_frame_layout;
            FrameLayout effectFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (effectFrameLayout == null) {
                break missingId;
            }

            id = ViewIds.effect_select_view;
            SSZEffectSelectView effectSelectView = ViewBindings.findChildViewById(rootView, id);
            if (effectSelectView == null) {
                break missingId;
            }

            // Reached with every child found; a root of the wrong type fails at this cast, after
            // all lookups.
            return new MediaSdkActivityEffectBinding((LinearLayout) rootView, effectView, voiceoverMediaFrameView,
                    trimTopView, effectImageView, effectLinearLayout, effectFirstText, effectSecondText,
                    effectFrameLayout, effectSelectView);
        }
        // Turns the numeric id of the failed lookup into its resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaSdkActivityEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no container supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkActivityEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root rather than parent, which is what bind must
        // receive.
        View root = inflater.inflate(LayoutRes.media_sdk_activity_effect, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // If bind throws, the root stays added to parent.
        return bind(root);
    }

}
