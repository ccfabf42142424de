/*
 * Concrete BuyerNotificationView that inflates its own layout and binds its child views through
 * the androidannotations view-change notifier. The constructor runs init, which registers this
 * view as a listener on its private notifier. build then calls onFinishInflate, which inflates
 * notificationListView into the view and notifies that notifier; the resulting onViewChanged
 * callback looks up the child views and calls setupViews. The inflated flag stops a second
 * onFinishInflate from adding the layout again.
 */
package com.dalveren.app.ui.actionbox2.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBoxItemView extends BuyerNotificationView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ActionBoxItemView(Context context)
    {
        super(context);
        // Must be false before the first onFinishInflate, or the layout is never inflated and the
        // child fields stay unset.
        inflated = false;
        init();
    }

    /**
     * A view made with only the constructor has no children yet; calling onFinishInflate here is
     * what inflates and binds them.
     */
    public static BuyerNotificationView build(Context context)
    {
        ActionBoxItemView view = new ActionBoxItemView(context);
        view.onFinishInflate();
        return view;
    }

    /**
     * Must run before onFinishInflate; otherwise notifyViewChanged has no listener to reach and
     * setupViews is never called.
     */
    public final void init()
    {
        // Registers this view on its own notifier, then restores the previously active notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate()
    {
        if (!inflated)
        {
            inflated = true;
            // Passing this view as the root attaches the inflated children directly to it.
            LinearLayout.inflate(getContext(), LayoutIds.notificationListView, this);
            // Delivers the change to the listener registered in init, which is this view's own
            // onViewChanged.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each cast assumes the id maps to that widget type in the layout: a mismatch throws
        // ClassCastException, and an id missing from the layout leaves the field null.
        recyclerView = (RecyclerView)hasViews.internalFindViewById(ViewIds.recyclerView);
        emptyView = (ActionBoxEmptyStateView)hasViews.internalFindViewById(ViewIds.emptyView);
        progressView = hasViews.internalFindViewById(ViewIds.progressView);
        emptyStateView = hasViews.internalFindViewById(ViewIds.emptyStateView);
        folderTitleView = (TextView)hasViews.internalFindViewById(ViewIds.folderTitle);
        folderIconView = (ImageView)hasViews.internalFindViewById(ViewIds.folderIcon);
        // Runs only after all six fields are assigned, so setupViews can use them.
        setupViews();
    }
}
