/*
 * Subclass of SellerActionBoxHeaderView with the same build flow as the buyer header. The
 * constructor registers with its own notifier, and onFinishInflate inflates the shared header
 * layout once and fires that notifier. onViewChanged then binds the views, hooks read-all to
 * onReadAllClicked and calls refresh. It binds fewer views than the buyer variant: no divider
 * group, divider or empty view icon.
 */
package com.dalveren.app.ui.actionbox2.view.head;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellerActionBoxHeaderView_ extends SellerActionBoxHeaderView
    implements HasViews, OnViewChangedListener {

    /**
     * Guard so a repeated onFinishInflate call neither inflates the layout twice nor binds the
     * views again.
     */
    public boolean injected = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SellerActionBoxHeaderView_(Context context) {
        super(context);
        this.initNotifier();
    }

    public static SellerActionBoxHeaderView build(Context context) {
        SellerActionBoxHeaderView_ instance = new SellerActionBoxHeaderView_(context);
        // Called by hand because a view built in code is not inflated from XML and would otherwise
        // stay empty.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            // Uses the same layout id as the buyer header; views the seller side does not bind are
            // simply left unreferenced.
            inflate(this.getContext(), LayoutIds.actionBoxHeader, this);
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.nofiFolderGroup =
            (LinearLayout) hasViews.internalFindViewById(ViewIds.folderGroup);
        this.nofiFolderLabel = (TextView) hasViews.internalFindViewById(ViewIds.folderLabel);
        this.mReadAll = (TextView) hasViews.internalFindViewById(ViewIds.readAll);
        this.mEmptyView = hasViews.internalFindViewById(ViewIds.emptyView);
        this.emptyViewLabel = (TextView) hasViews.internalFindViewById(ViewIds.emptyViewLabel);
        this.emptyViewBtn = (Button) hasViews.internalFindViewById(ViewIds.emptyViewButton);
        View view = this.mReadAll;
        // A missing read-all view yields null, and then no click handler is set.
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SellerActionBoxHeaderView_.this.onReadAllClicked();
                }
            });
        }

        // Called last so refresh sees every bound field.
        this.refresh();
    }

    /**
     * Swaps in viewNotifier only around the registration so this view attaches to its own
     * notifier, then puts back the previous global notifier.
     */
    public final void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
