/*
 * Wraps the bottom date picker layout: a root LinearLayout with cancel and confirm TextViews, a
 * DatePicker and a title TextView. inflate builds the layout and hands its root to bind. bind
 * looks up the four children by id in order and either returns a filled binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.dalveren.design.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.design.common.LayoutIds;
import com.dalveren.design.common.ViewIds;

/**
 * A view binding class for the bottom date picker layout.
 * This class provides direct references to views defined in the layout using view IDs.
 */
public final class SpBottomDatePickerLayoutBinding implements ViewBinding {
    /**
     * Not searched by id: this is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TextView titleText;

    public SpBottomDatePickerLayoutBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextView cancelButton,
        @NonNull TextView confirmButton,
        @NonNull DatePicker datePicker,
        @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SpBottomDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpBottomDatePickerLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // parent is passed only for layout params. Attaching happens below, so bind always
        // receives the inflated root rather than parent.
        View root = inflater.inflate(LayoutIds.sp_bottom_date_picker_layout, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpBottomDatePickerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Any failed lookup breaks out of this block to the error path with id still set. For
        // example, if cancel_button and confirm_button resolve but date_picker does not, the
        // thrown message names date_picker.
        missingId: {
            id = ViewIds.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = ViewIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new SpBottomDatePickerLayoutBinding((LinearLayout) rootView, cancelButton,
                confirmButton, datePicker, titleText);
        }
        // Reachable only by a break, so id names the first missing child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
