/*
 * Binds the toast layout: a FrameLayout root with an icon ImageView and a message TextView.
 * inflate builds the layout and passes the root to bind. bind resolves the icon, then the message,
 * by id and throws a NullPointerException naming whichever is missing first.
 */
package com.dalveren.design.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.design.common.LayoutIds;
import com.dalveren.design.common.ViewIds;

/**
 * A view binding class for the toast layout.
 * This class provides direct references to views defined in the layout using view IDs.
 */
public final class SpDesignCommonToastBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to FrameLayout, not a looked-up child.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView toastIcon;

    @NonNull
    public final TextView toastMessage;

    public SpDesignCommonToastBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull ImageView toastIcon,
        @NonNull TextView toastMessage
    ) {
        this.rootLayout = rootLayout;
        this.toastIcon = toastIcon;
        this.toastMessage = toastMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SpDesignCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpDesignCommonToastBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // Inflating with attach false makes the return value the inflated root rather than parent,
        // which bind needs. parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.sp_design_common_toast, parent, false);
        if (attachToRoot) {
            // attachToRoot true requires a non-null parent, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpDesignCommonToastBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // A failed lookup jumps out with id naming that view. If toast_icon is missing, the
        // message names toast_icon and toast_message is never checked.
        missingId: {
            id = ViewIds.toast_icon;
            ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
            if (toastIcon == null) {
                break missingId;
            }

            id = ViewIds.toast_message;
            TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
            if (toastMessage == null) {
                break missingId;
            }

            return new SpDesignCommonToastBinding((FrameLayout) rootView, toastIcon, toastMessage);
        }
        // id is the first missing child, turned into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
