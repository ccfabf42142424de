/*
 * View subclass that inflates the follow tab layout into itself once. It then binds the web page
 * and empty views by id and runs initViews through an OnViewChangedNotifier callback.
 */
package com.dalveren.app.ui.home.follow;

import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.WebPageWrapView;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FollowTab_ extends FollowTab
        implements HasViews, OnViewChangedListener
{

    public boolean alreadyInflated_ = false;

    public OnViewChangedNotifier onViewChangedNotifier_ = createNotifier(this);

    /**
     * Briefly makes a fresh notifier the current one so the listener registers on it alone, then
     * restores the previous notifier and returns the fresh one.
     */
    private static OnViewChangedNotifier createNotifier(OnViewChangedListener listener) {
        OnViewChangedNotifier notifier = new OnViewChangedNotifier();
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(listener);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        return notifier;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from inflating the layout again and rerunning
        // initViews.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            LinearLayout.inflate(getContext(), LayoutIds.follow_tab, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be bound before initViews runs, because initViews uses them.
        webPageView = ((WebPageWrapView) hasViews.internalFindViewById(ViewIds.web_page_view));
        commonPresenter = ((ActionBoxEmptyStateView) hasViews.internalFindViewById(ViewIds.empty_view));
        initViews();
    }

}
