/*
 * Feed tab cell that shows a web page view and an empty-state view, and passes tab and refresh
 * events to a FollowPresenter. After inflation, initViews wires up the presenter, pull-to-refresh
 * and a keyboard listener, then reports the "feed" tab as loaded. Each reset shows the page and
 * the presenter, and each deselect hides them.
 */
package com.dalveren.app.ui.home.follow;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtefen.android.uikit.tab.GTabView;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ViewIds;
import com.dalveren.app.WebPageWrapView;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.ui.base.BaseTrackedCell;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;
import com.dalveren.app.ui.home.follow.listener.KeyboardLayoutListener;
import com.dalveren.app.ui.home.follow.listener.WebKeyboardListener;
import com.dalveren.app.util.ViewLifecycleObserver;

public class FollowTab extends BaseTrackedCell implements SwipeRefreshLayout.OnRefreshListener {

     public WebPageWrapView webPageView;

     public ActionBoxEmptyStateView commonPresenter;

     public ViewLifecycleObserver sessionHelper;
    public FollowPresenter presenter;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public Activity activity;

    public int tabIndex;
    public boolean attached;

    @Override
    public void onDeselect() {
        super.onDeselect();
        GTabView tabView = ((GTabView) activity.findViewById(ViewIds.tab_view));
        webPageView.onHideView();
        webPageView.setProgress(tabIndex);
        presenter.onHide();
    }

    @Override
    public void onReset() {
        super.onReset();

        // This runs before onShow, so on the first reset the presenter gets onFirstShow and then
        // onShow.
        tryAttach();
        webPageView.setDetachable(true);
        webPageView.onShowView();
        webPageView.setErrorCode(tabIndex);
        presenter.onShow();
    }

    /**
     * Returns true only on the first call, which is when it fires presenter.onFirstShow; every
     * later call returns false and does nothing.
     */
    public final boolean tryAttach() {
        if (attached) {
            return false;
        }
        attached = true;
        presenter.onFirstShow();
        return true;
    }

    /**
     * sessionHelper, presenter and activity must all be set before this runs, because each of them
     * is dereferenced here.
     */
    public void initViews() {
        sessionHelper.attach(presenter);
        presenter.attach(this);

        webPageView.setTag(ViewIds.page_tag, "feed");
        commonPresenter.setContent(AppStrings.follow_empty_message, ResourceIds.follow_empty_image);
        webPageView.setOnRefreshListener(this);
        // The tab itself is the root view that the keyboard listener measures against.
        layoutListener = new KeyboardLayoutListener(this, new WebKeyboardListener(activity, webPageView));
        registerLayoutListener();

        // The loaded notice is sent only when the host activity implements IHomeActivity and
        // already has a view.
        if (activity instanceof IHomeActivity) {
            IHomeView homeView = ((IHomeActivity) activity).getView();
            if (homeView != null) {
                homeView.notifyTabLoaded("feed");
            }
        }
    }

    /**
     * The listener is attached to the window's decor view, so the callback runs on every layout
     * pass of the whole window.
     */
    public final void registerLayoutListener() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    protected FollowTab() {
        super(null);
    }
}
