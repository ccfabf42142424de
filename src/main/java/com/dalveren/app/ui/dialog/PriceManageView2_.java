/*
 * Binds a price-editing layout into a PriceManageView2 subclass. The constructor registers this
 * view with its own notifier. When Android finishes inflating it, the price_manage_view_2 layout
 * is inflated into it once and the notifier calls onViewChanged. That callback fills priceEdit and
 * priceLabel and only then calls setupListeners.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceManageView2_ extends PriceManageView2
    implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();

    public PriceManageView2_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Swaps in this view's notifier so the static register call attaches the listener to it,
        // then restores the previous notifier so other views keep theirs.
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
            inflate(getContext(), LayoutIds.price_manage_view_2, this);
            this.viewChangeNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.priceEdit = (MaterialEditText) hasViews.internalFindViewById(ViewIds.price_edit);
        this.priceLabel = (TextView) hasViews.internalFindViewById(ViewIds.price_label);
        RelativeLayout priceLayout = (RelativeLayout) hasViews.internalFindViewById(ViewIds.price_layout);
        setupListeners();
    }
}
