/*
 * Resolves a layout with a RelativeLayout root into ten typed child views, for code that drives
 * the screen through them. inflate creates the view tree and optionally attaches it to a
 * container, and bind walks the required ids in a fixed sequence. bind then builds the binding
 * only when every id resolves. The constructor just stores references, so the all-present
 * guarantee comes from bind alone. Any absent id ends the process with a NullPointerException
 * carrying the resource name of the first one missing.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickEditToolView;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickMediaEditView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkActivityDraftBoxBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout; a layout with a different root type
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MediaPickEditToolView editToolView;

    /**
     * Found among the root's descendants rather than being the root, so this is a second
     * RelativeLayout nested inside the layout.
     */
    @NonNull
    public final RelativeLayout draftRelativeLayout;

    @NonNull
    public final LinearLayout draftFirstLinearLayout;

    @NonNull
    public final LinearLayout draftSecondLinearLayout;

    @NonNull
    public final MediaPickMediaEditView mediaEditView;

    @NonNull
    public final SSZMediaLoadingView mediaLoadingView;

    @NonNull
    public final RobotoTextView draftFirstText;

    @NonNull
    public final RobotoTextView draftSecondText;

    @NonNull
    public final RobotoTextView draftThirdText;

    @NonNull
    public final RobotoTextView draftFourthText;

    /**
     * Plain assignment of each argument to its final field; the binding is fixed to these view
     * instances for its whole life.
     */
    public MediaSdkActivityDraftBoxBinding(@NonNull RelativeLayout rootView,
            @NonNull MediaPickEditToolView editToolView,
            @NonNull RelativeLayout draftRelativeLayout,
            @NonNull LinearLayout draftFirstLinearLayout,
            @NonNull LinearLayout draftSecondLinearLayout,
            @NonNull MediaPickMediaEditView mediaEditView,
            @NonNull SSZMediaLoadingView mediaLoadingView,
            @NonNull RobotoTextView draftFirstText,
            @NonNull RobotoTextView draftSecondText,
            @NonNull RobotoTextView draftThirdText,
            @NonNull RobotoTextView draftFourthText) {
        this.rootView = rootView;
        this.editToolView = editToolView;
        this.draftRelativeLayout = draftRelativeLayout;
        this.draftFirstLinearLayout = draftFirstLinearLayout;
        this.draftSecondLinearLayout = draftSecondLinearLayout;
        this.mediaEditView = mediaEditView;
        this.mediaLoadingView = mediaLoadingView;
        this.draftFirstText = draftFirstText;
        this.draftSecondText = draftSecondText;
        this.draftThirdText = draftThirdText;
        this.draftFourthText = draftFourthText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSdkActivityDraftBoxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // Each step overwrites id before its lookup. If only draft_fourth_text is absent, the
        // first nine lookups succeed, the last one breaks, and draft_fourth_text is the name
        // placed in the exception.
        missingId: {
            id = ViewIds.edit_tool_view;
            // findChildViewById is generic, so this assignment casts the result; a view with this
            // id but another type throws ClassCastException here instead of being reported
            // missing.
            MediaPickEditToolView editToolView = ViewBindings.findChildViewById(rootView, id);
            if (editToolView == null) {
                break missingId;
            }

            id = ViewIds.draft_relative_layout;
            RelativeLayout draftRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (draftRelativeLayout == null) {
                break missingId;
            }

            id = ViewIds.draft_first_linear_layout;
            LinearLayout draftFirstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (draftFirstLinearLayout == null) {
                break missingId;
            }

            id = ViewIds.draft_second_linear_layout;
            LinearLayout draftSecondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (draftSecondLinearLayout == null) {
                break missingId;
            }

            id = ViewIds.media_edit_view;
            MediaPickMediaEditView mediaEditView = ViewBindings.findChildViewById(rootView, id);
            if (mediaEditView == null) {
                break missingId;
            }

            id = ViewIds.media_loading_view;
            SSZMediaLoadingView mediaLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLoadingView == null) {
                break missingId;
            }

            id = ViewIds.draft_first_text;
            RobotoTextView draftFirstText = ViewBindings.findChildViewById(rootView, id);
            if (draftFirstText == null) {
                break missingId;
            }

            id = ViewIds.draft_second_text;
            RobotoTextView draftSecondText = ViewBindings.findChildViewById(rootView, id);
            if (draftSecondText == null) {
                break missingId;
            }

            id = ViewIds.draft_third_text;
            RobotoTextView draftThirdText = ViewBindings.findChildViewById(rootView, id);
            if (draftThirdText == null) {
                break missingId;
            }

            id = ViewIds.draft_fourth_text;
            RobotoTextView draftFourthText = ViewBindings.findChildViewById(rootView, id);
            if (draftFourthText == null) {
                break missingId;
            }

            // Runs only when all ten references are non-null; the root cast happens only now,
            // after every child lookup has passed.
            return new MediaSdkActivityDraftBoxBinding((RelativeLayout) rootView, editToolView, draftRelativeLayout,
                    draftFirstLinearLayout, draftSecondLinearLayout, mediaEditView, mediaLoadingView, draftFirstText,
                    draftSecondText, draftThirdText, draftFourthText);
        }
        // id cannot be stale here, because only a break leaves the block and each break follows
        // the lookup of the id just assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaSdkActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no container and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaSdkActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root, which bind expects. Passing parent
        // still lets the root's layout attributes be resolved against it.
        View root = inflater.inflate(LayoutRes.media_sdk_activity_draft_box, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // A missing child makes bind throw after attaching, so the caller's container already
        // holds the root at that point.
        return bind(root);
    }

}
