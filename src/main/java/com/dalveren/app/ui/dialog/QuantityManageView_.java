/*
 * Binds the quantity_manage_view layout into QuantityManageView. The constructor registers this
 * view with its own notifier. After Android finishes inflating it, the layout is inflated once and
 * the notifier invokes onViewChanged. That callback assigns the minus and plus ImageButtons, label
 * and quantity field, then calls setupListeners so listeners attach to bound views.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuantityManageView_ extends QuantityManageView
    implements HasViews, OnViewChangedListener {
    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

    public QuantityManageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Registration goes to this instance's notifier because it is swapped in for the static
        // register call; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangeNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            // Inflates into this view itself, so the lookups in onViewChanged search its own
            // children through findViewById.
            inflate(getContext(), LayoutIds.quantity_manage_view, this);
            this.viewChangeNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.minusButton = (ImageButton) hasViews.internalFindViewById(ViewIds.minus_button);
        this.plusButton = (ImageButton) hasViews.internalFindViewById(ViewIds.plus_button);
        this.labelView = (TextView) hasViews.internalFindViewById(ViewIds.quantity_label);
        this.quantityEdit = (MaterialEditText) hasViews.internalFindViewById(ViewIds.quantity_edit);
        setupListeners();
    }
}
