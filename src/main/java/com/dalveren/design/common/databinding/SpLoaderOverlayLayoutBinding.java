/*
 * Binds the loader overlay layout: a ConstraintLayout root with a loader container and title and
 * message TextViews. inflate builds the layout and passes its root to bind. bind resolves
 * container, title and message by id in that order. It returns the binding when all three exist
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dalveren.design.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.design.common.LayoutIds;
import com.dalveren.design.common.ViewIds;

/**
 * A view binding class for the loader overlay layout.
 * This class provides direct references to views defined in the layout using view IDs.
 */
public final class SpLoaderOverlayLayoutBinding implements ViewBinding {
    /**
     * Not looked up: this is the exact view handed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout loaderContainer;

    @NonNull
    public final TextView loaderTitle;

    @NonNull
    public final TextView loaderMessage;

    /**
     * Fields are assigned as given, without checks. bind calls this only after every lookup has
     * succeeded.
     */
    public SpLoaderOverlayLayoutBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull LinearLayout loaderContainer,
        @NonNull TextView loaderTitle,
        @NonNull TextView loaderMessage
    ) {
        this.rootLayout = rootLayout;
        this.loaderContainer = loaderContainer;
        this.loaderTitle = loaderTitle;
        this.loaderMessage = loaderMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SpLoaderOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpLoaderOverlayLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // attach is false here so bind gets the inflated root, not parent, while parent still
        // provides layout params.
        View root = inflater.inflate(LayoutIds.sp_loader_overlay_layout, parent, false);
        if (attachToRoot) {
            // Needs a non-null parent whenever attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpLoaderOverlayLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Each miss breaks out with id set. With container and title present but loader_message
        // missing, the error names loader_message.
        missingId: {
            id = ViewIds.loader_container;
            LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            id = ViewIds.loader_title;
            TextView loaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (loaderTitle == null) {
                break missingId;
            }

            id = ViewIds.loader_message;
            TextView loaderMessage = ViewBindings.findChildViewById(rootView, id);
            if (loaderMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new SpLoaderOverlayLayoutBinding((ConstraintLayout) rootView, loaderContainer,
                loaderTitle, loaderMessage);
        }
        // Reached only through a break, so id is the first missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
