/*
 * Concrete view that inflates its layout into itself once, binds child views by id and then runs
 * setupViews. The base constructor runs first (injection and presenter choice), then init_
 * registers this view on its own notifier. create() calls onFinishInflate directly, because a view
 * built in code does not get that call from the framework. That call inflates, fires the notifier,
 * binds views in onViewChanged and ends in setupViews.
 */
package com.dalveren.app.ui.actionbox2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBoxViewImpl extends ActionBoxView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating twice if onFinishInflate is called again.
     */
    public boolean alreadyInflate_;
    public final OnViewChangedNotifier onViewChangedNotifier_;

    public ActionBoxViewImpl(Context context, int actionBoxType) {
        super(context, actionBoxType);
        alreadyInflate_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Use this instead of the constructor; without the onFinishInflate call the views are never
     * bound and setupViews never runs.
     */
    public static ActionBoxView create(Context context, int actionBoxType) {
        ActionBoxViewImpl instance = new ActionBoxViewImpl(context, actionBoxType);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        // Temporarily makes this view's notifier the current one so registration lands on it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflate_) {
            alreadyInflate_ = true;
            inflate(getContext(), LayoutIds.actionBoxLayout, this);
            // Fires onViewChanged for this view once the layout's children exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout declares these view types; a mismatch throws here.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(ViewIds.recyclerView);
        emptyView = (ActionBoxEmptyStateView) hasViews.internalFindViewById(ViewIds.emptyView);
        progressView = hasViews.internalFindViewById(ViewIds.progress);
        emptyStateView = hasViews.internalFindViewById(ViewIds.emptyLayout);
        folderTitleView = (TextView) hasViews.internalFindViewById(ViewIds.folderTitle);
        folderIconView = (ImageView) hasViews.internalFindViewById(ViewIds.folderIcon);
        // Runs only after all fields above are bound, since setupViews reads them.
        setupViews();
    }
}
