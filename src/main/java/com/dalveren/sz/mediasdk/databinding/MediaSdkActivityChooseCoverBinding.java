/*
 * Ties the views of one layout resource to typed fields so callers can use them without their own
 * lookups. The two inflate methods load the layout, attach it to a parent if asked, and pass its
 * root to bind. bind looks up nine required descendants by id and hands them, with the root, to
 * the constructor. A bind that succeeds always leaves every field non-null. If any child is
 * missing, bind throws a NullPointerException naming that child's resource, so no partly filled
 * binding is ever returned.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.cover.OverlayThumbnailPreviewView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;
import com.dalveren.sz.videoengine.view.SSZStaticSurfaceView;

public final class MediaSdkActivityChooseCoverBinding implements ViewBinding {
    /**
     * The layout's root element; bind casts the view it receives to LinearLayout, so the layout
     * must have a LinearLayout at its top.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout coverFrameLayout;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final OverlayThumbnailPreviewView overlayThumbnailPreviewView;

    @NonNull
    public final RecyclerView coverRecyclerView;

    @NonNull
    public final SSZStaticSurfaceView staticSurfaceView;

    @NonNull
    public final RobotoTextView coverFirstText;

    @NonNull
    public final RobotoTextView coverSecondText;

    @NonNull
    public final RobotoTextView coverThirdText;

    /**
     * The fixed-edit binding uses the same id, but each bind searches only below the root it is
     * given, so each binding holds the view from its own tree.
     */
    @NonNull
    public final RobotoTextView sharedTextView;

    /**
     * Stores the arguments without checking them; only bind guarantees that each one was actually
     * found, so a direct call leaves nullness to the caller.
     */
    public MediaSdkActivityChooseCoverBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout coverFrameLayout,
            @NonNull ImageView coverImageView,
            @NonNull OverlayThumbnailPreviewView overlayThumbnailPreviewView,
            @NonNull RecyclerView coverRecyclerView,
            @NonNull SSZStaticSurfaceView staticSurfaceView,
            @NonNull RobotoTextView coverFirstText,
            @NonNull RobotoTextView coverSecondText,
            @NonNull RobotoTextView coverThirdText,
            @NonNull RobotoTextView sharedTextView) {
        this.rootView = rootView;
        this.coverFrameLayout = coverFrameLayout;
        this.coverImageView = coverImageView;
        this.overlayThumbnailPreviewView = overlayThumbnailPreviewView;
        this.coverRecyclerView = coverRecyclerView;
        this.staticSurfaceView = staticSurfaceView;
        this.coverFirstText = coverFirstText;
        this.coverSecondText = coverSecondText;
        this.coverThirdText = coverThirdText;
        this.sharedTextView = sharedTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSdkActivityChooseCoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // The lookups run in this fixed order and stop at the first failure. For example, with
        // both cover_image_view and cover_recycler_view absent, id still holds cover_image_view at
        // the break, and only that name is reported.
        missingId: {
            id = ViewIds.cover_frame_layout;
            FrameLayout coverFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverFrameLayout == null) {
                break missingId;
            }

            id = ViewIds.cover_image_view;
            ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = ViewIds.overlay_thumbnail_preview_view;
            OverlayThumbnailPreviewView overlayThumbnailPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (overlayThumbnailPreviewView == null) {
                break missingId;
            }

            id = ViewIds.cover_recycler_view;
            RecyclerView coverRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (coverRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.static_surface_view;
            SSZStaticSurfaceView staticSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (staticSurfaceView == null) {
                break missingId;
            }

            id = ViewIds.cover_first_text;
            RobotoTextView coverFirstText = ViewBindings.findChildViewById(rootView, id);
            if (coverFirstText == null) {
                break missingId;
            }

            id = ViewIds.cover_second_text;
            RobotoTextView coverSecondText = ViewBindings.findChildViewById(rootView, id);
            if (coverSecondText == null) {
                break missingId;
            }

            id = ViewIds.cover_third_text;
            RobotoTextView coverThirdText = ViewBindings.findChildViewById(rootView, id);
            if (coverThirdText == null) {
                break missingId;
            }

            id = ViewIds.shared_text_view;
            RobotoTextView sharedTextView = ViewBindings.findChildViewById(rootView, id);
            if (sharedTextView == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast comes last, so a root that is
            // not a LinearLayout fails with ClassCastException only after every child was found.
            return new MediaSdkActivityChooseCoverBinding((LinearLayout) rootView, coverFrameLayout, coverImageView,
                    overlayThumbnailPreviewView, coverRecyclerView, staticSurfaceView, coverFirstText, coverSecondText,
                    coverThirdText, sharedTextView);
        }
        // Reached only through a break, so id is always the lookup that failed; getResourceName
        // turns that number into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaSdkActivityChooseCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkActivityChooseCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the layout's own root instead of parent, since bind
        // needs that root. parent, if given, still supplies layout params for it, and attaching
        // happens by hand below.
        View root = inflater.inflate(LayoutRes.media_sdk_activity_choose_cover, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

}
