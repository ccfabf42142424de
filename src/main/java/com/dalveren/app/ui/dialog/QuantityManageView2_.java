/*
 * Binds the quantity stepper layout into QuantityStepperView. Construction loads the min and max
 * error strings and registers this view with its own notifier. When inflation finishes, the
 * quantity_manage_view_2 layout is inflated once. The notifier's callback then fills the minus and
 * plus buttons, title, quantity field and separator before setupListeners runs, so listeners see
 * bound views.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.AppStrings;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuantityManageView2_ extends QuantityStepperView
    implements HasViews, OnViewChangedListener {
    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

    public QuantityManageView2_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // The notifier is swapped in only around registration and then restored. The error strings
        // come from resources, so they are set before any layout is inflated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangeNotifier);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.minError = resources_.getString(AppStrings.quantity_min_error);
        this.maxError = resources_.getString(AppStrings.quantity_max_error);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflation and notification happen only on the first call; a repeat would add the
        // layout's children again.
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(getContext(), LayoutIds.quantity_manage_view_2, this);
            this.viewChangeNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts must match the widget types in the layout; the minus and plus controls here are
        // ImageViews.
        this.minusButton = (ImageView) hasViews.internalFindViewById(ViewIds.minus_button);
        this.plusButton = (ImageView) hasViews.internalFindViewById(ViewIds.plus_button);
        this.titleView = (TextView) hasViews.internalFindViewById(ViewIds.quantity_label);
        this.quantityEdit = (MaterialEditText) hasViews.internalFindViewById(ViewIds.quantity_edit);
        this.separatorView = hasViews.internalFindViewById(ViewIds.separator);
        setupListeners();
    }
}
