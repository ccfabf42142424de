/*
 * Concrete SellerNotificationView that builds its content from the shared notificationListView
 * layout and binds its children through the androidannotations view-change notifier. The
 * constructor registers the view on its private notifier in init. build then triggers
 * onFinishInflate, which inflates the layout once, guarded by the inflated flag, and notifies the
 * notifier; onViewChanged then assigns the six child fields and calls setupViews. The binding
 * steps match those of the buyer view and differ only in the superclass.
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

public final class ActionBoxSectionView extends SellerNotificationView
    implements HasViews, OnViewChangedListener
{

    public boolean inflated;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ActionBoxSectionView(Context context)
    {
        super(context);
        // Starts false so the first onFinishInflate inflates; afterwards it stays true and later
        // calls skip inflation.
        inflated = false;
        init();
    }

    /**
     * Returns the view as its superclass type; the explicit onFinishInflate call is what creates
     * and binds the children.
     */
    public static SellerNotificationView build(Context context)
    {
        ActionBoxSectionView view = new ActionBoxSectionView(context);
        view.onFinishInflate();
        return view;
    }

    /**
     * Has to precede onFinishInflate, or the notification in onFinishInflate reaches no listener.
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
            // Uses the same layout id as the buyer view and attaches the children to this view as
            // root.
            LinearLayout.inflate(getContext(), LayoutIds.notificationListView, this);
            // Routes to this view's onViewChanged through the notifier set up in init.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A wrong widget type for an id throws ClassCastException, and an id absent from the
        // layout yields null.
        recyclerView = (RecyclerView)hasViews.internalFindViewById(ViewIds.recyclerView);
        emptyView = (ActionBoxEmptyStateView)hasViews.internalFindViewById(ViewIds.emptyView);
        progressView = hasViews.internalFindViewById(ViewIds.progressView);
        emptyStateView = hasViews.internalFindViewById(ViewIds.emptyStateView);
        folderTitleView = (TextView)hasViews.internalFindViewById(ViewIds.folderTitle);
        folderIconView = (ImageView)hasViews.internalFindViewById(ViewIds.folderIcon);
        // Called last so that every looked-up field is set first.
        setupViews();
    }
}
