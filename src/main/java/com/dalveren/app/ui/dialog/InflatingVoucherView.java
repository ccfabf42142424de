/*
 * Inflates the voucher layout into a VoucherView and fills its view fields from it. The
 * constructor registers the instance as a listener on its own notifier. build then calls
 * onFinishInflate, which inflates the layout on the first call only and fires that notifier.
 * onViewChanged then looks up each child by id and stores it in the inherited fields that bind
 * reads. Creating an instance through build rather than the bare constructor is what gets those
 * fields set.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingVoucherView extends VoucherView implements HasViews, OnViewChangedListener {

    public boolean initialized = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public InflatingVoucherView(Context context) {
        super(context);
        init();
    }

    public static VoucherView build(Context context) {
        InflatingVoucherView voucher = new InflatingVoucherView(context);
        voucher.onFinishInflate();
        return voucher;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), LayoutIds.voucherView, this);
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init() {
        // Swaps in this view's notifier so the registration below attaches to it, then restores
        // the previous one so registrations made elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.discountView = (TextView) hasViews.internalFindViewById(ViewIds.voucherDiscountText);
        this.codeView = (TextView) hasViews.internalFindViewById(ViewIds.voucherCodeText);
        this.expiryView = (TextView) hasViews.internalFindViewById(ViewIds.voucherExpiryText);
        this.actionButton = (Button) hasViews.internalFindViewById(ViewIds.voucherButton);
    }
}
