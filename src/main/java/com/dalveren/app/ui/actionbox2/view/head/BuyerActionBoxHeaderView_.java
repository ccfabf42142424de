/*
 * Subclass of BuyerActionBoxHeaderView that fills itself: it inflates the action box header layout
 * into itself, looks up the child views into the parent's fields, wires the read-all click and
 * then reloads. The constructor registers the view as a listener on its own notifier.
 * onFinishInflate later inflates once and fires that notifier, which calls back into
 * onViewChanged. Views made through build run this sequence at once.
 */
package com.dalveren.app.ui.actionbox2.view.head;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyerActionBoxHeaderView_ extends BuyerActionBoxHeaderView
    implements HasViews, OnViewChangedListener {

    /**
     * Guard so inflation and binding happen only once; a second onFinishInflate call only reaches
     * the super call.
     */
    public boolean injected = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public BuyerActionBoxHeaderView_(Context context) {
        super(context);
        this.initNotifier();
    }

    public static BuyerActionBoxHeaderView build(Context context) {
        BuyerActionBoxHeaderView_ instance = new BuyerActionBoxHeaderView_(context);
        // A view created in code is not inflated from XML, so onFinishInflate is called here by
        // hand to inflate and bind it before it is returned.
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
            // This view is the root of the inflated layout, so its children exist before
            // notifyViewChanged lets the listener find them.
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
        this.dividerViewGroup =
            (ConstraintLayout) hasViews.internalFindViewById(ViewIds.dividerGroup);
        this.divider = hasViews.internalFindViewById(ViewIds.divider);
        this.mReadAll = (TextView) hasViews.internalFindViewById(ViewIds.readAll);
        this.mEmptyView = hasViews.internalFindViewById(ViewIds.emptyView);
        this.emptyViewIcon = (ImageView) hasViews.internalFindViewById(ViewIds.emptyViewIcon);
        this.emptyViewLabel = (TextView) hasViews.internalFindViewById(ViewIds.emptyViewLabel);
        this.emptyViewBtn = (Button) hasViews.internalFindViewById(ViewIds.emptyViewButton);
        View view = this.mReadAll;
        // If the layout has no read-all view, the lookup yields null and no click handler is
        // attached.
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyerActionBoxHeaderView_.this.onReadAllClick();
                }
            });
        }

        // Runs only after every field above is assigned, so the reload can use the bound views.
        this.onReload();
    }

    /**
     * Makes viewNotifier the current global notifier just long enough for
     * registerOnViewChangedListener to attach this view to it, then restores the previous one so
     * other views keep their own registrations.
     */
    public final void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
