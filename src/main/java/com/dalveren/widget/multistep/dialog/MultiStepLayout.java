/*
 * ConstraintLayout that inflates the multi-step layout into itself and keeps references to its
 * back button, close button, title and step list. MultiStepDialog reaches them through the
 * getters, which only return the stored fields.
 */
package com.dalveren.widget.multistep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.widget.MitraTextView;
import com.dalveren.widget.multistep.data.MultiStepData;

public class MultiStepLayout extends ConstraintLayout {

    public ImageView backButton;
    public ImageView closeButton;
    public MitraTextView titleView;
    public ConstraintLayout topLayout;
    public PhoenixRecyclerView<MultiStepData> recycler;

    public MultiStepLayout(Context context) {
        super(context);
        inflateViews(context);
    }

    public final void inflateViews(Context context) {
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // lookups below search the attached hierarchy.
        View view = LayoutInflater.from(context).inflate(UiLayouts.layout_multi_step, this);
        backButton = view.findViewById(UiIds.iv_back);
        closeButton = view.findViewById(UiIds.iv_close);
        titleView = view.findViewById(UiIds.tv_title);
        recycler = view.findViewById(UiIds.rv_steps);
    }

    public ImageView getIvBackBtn() {
        return backButton;
    }

    public ImageView getIvCloseBtn() {
        return closeButton;
    }

    public PhoenixRecyclerView<MultiStepData> getRecycler() {
        return recycler;
    }

    public MitraTextView getTitle() {
        return titleView;
    }

    public ConstraintLayout getTopLayout() {
        return topLayout;
    }
}
