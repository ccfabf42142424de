/*
 * Holds typed references to the fourteen views of the action bar layout, so callers skip repeated
 * lookups. inflate builds the layout with LayoutInflater and passes the new root to bind. bind
 * finds each required child by id in a fixed order and calls the constructor. The first child that
 * is not found stops binding with a NullPointerException naming its resource. getRoot returns the
 * root LinearLayout, which is the same view that was passed to bind.
 */
package com.dalveren.design.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.design.common.LayoutIds;
import com.dalveren.design.common.ViewIds;

/**
 * A view binding class for the action bar layout.
 * This class provides direct references to views defined in the layout using view IDs.
 */
public final class SpActionBarLayoutBinding implements ViewBinding {
    /**
     * Unlike the other thirteen fields, this one is not looked up by id: it is the view passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Space titleSpace;

    @NonNull
    public final RelativeLayout leftContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final RelativeLayout rightContainer;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Space endSpace;

    /**
     * Stores the views as given, without checks. bind calls this only after every lookup has
     * succeeded, so the views arrive non-null from there.
     */
    public SpActionBarLayoutBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout headerLayout,
        @NonNull ImageButton backButton,
        @NonNull Space titleSpace,
        @NonNull RelativeLayout leftContainer,
        @NonNull ImageView leftIcon,
        @NonNull TextView leftText,
        @NonNull LinearLayout centerLayout,
        @NonNull RelativeLayout rightContainer,
        @NonNull LinearLayout rightLayout,
        @NonNull ImageView rightIcon,
        @NonNull TextView rightText,
        @NonNull LinearLayout footerLayout,
        @NonNull Space endSpace
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.titleSpace = titleSpace;
        this.leftContainer = leftContainer;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.centerLayout = centerLayout;
        this.rightContainer = rightContainer;
        this.rightLayout = rightLayout;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.footerLayout = footerLayout;
        this.endSpace = endSpace;
    }

    /**
     * Returns the same LinearLayout that bind received, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's layout params from the XML are dropped and nothing is attached.
     */
    @NonNull
    public static SpActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpActionBarLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // attachToRoot is always false here, so the inflater returns the inflated root itself
        // rather than parent, which is what bind needs. parent still supplies the layout params.
        View root = inflater.inflate(LayoutIds.sp_action_bar_layout, parent, false);
        // parent must be non-null when attachToRoot is true, otherwise addView throws a
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing child throws while the root is already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static SpActionBarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path, with id still holding the failing id. Example: if header_layout is found but
        // back_button is not, id equals ViewIds.back_button at the break, and the message names
        // that resource.
        missingId: {
            id = ViewIds.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.title_space;
            Space titleSpace = ViewBindings.findChildViewById(rootView, id);
            if (titleSpace == null) {
                break missingId;
            }

            id = ViewIds.left_container;
            RelativeLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = ViewIds.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = ViewIds.center_layout;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = ViewIds.right_container;
            RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = ViewIds.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = ViewIds.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.title_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = ViewIds.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.end_space;
            Space endSpace = ViewBindings.findChildViewById(rootView, id);
            if (endSpace == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new SpActionBarLayoutBinding((LinearLayout) rootView, headerLayout, backButton,
                titleSpace, leftContainer, leftIcon, leftText, centerLayout, rightContainer,
                rightLayout, rightIcon, rightText, footerLayout, endSpace);
        }
        // This point is reached only through a break, so id is always the first missing view in
        // lookup order. getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
