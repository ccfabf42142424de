/*
 * A home tab cell listing the user's activity entries. Once its views are bound, setupRecyclerView
 * wires the presenter, adapter, load-more helper and impression observer and requests this tab's
 * entries; the presenter then calls back into methods such as showActivities, showLoading and
 * showMessage. Taps are logged, marked read and routed by entry type, and tab selection starts or
 * stops impression tracking. The tab index is passed to every load and tracking call.
 */
package com.dalveren.app.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.R;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.manager.SnackbarHelper;
import com.dalveren.app.tracking.actionbox.ActionBoxLogger;
import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.NPALinearLayoutManager;
import com.dalveren.app.ui.common.RecyclerLoadMoreHelper;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.materialdialogs.MaterialDialog;

import java.util.List;

public class ActivityTabView extends BaseTabCell implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Identifies this tab to the presenter and the tracking calls; fixed at construction.
     */
    public final int tabIndex;

    public ActivityPresenter presenter;

    public RecyclerView recyclerView;

    public ActionBoxEmptyStateView stateView;

    public View loadingView;

    public ViewLifecycleObserver presenterBinder;

    public LoadingOverlay scrollHelper;

    public ImpressionActivityAdapter adapter;

    public PageTracker tracker;

    public Navigator router;

    public LifecycleRegistrar lifecycleRegistry;

    public View emptyView;

    public RecyclerLoadMoreHelper loadMoreHelper;

    public Activity activity;

    public ActivityCounter activityCounter;
    public RecyclerViewImpressionObserver impressionObserver;

    /**
     * Mark-all-read action: a tap opens a confirmation dialog, and only its positive button asks
     * the presenter to mark every entry read.
     */
    ActionBar.ActionBarItem actionBoxReadAllActiveItem = new ActionBar.ActionBarItem("ACTION_REQUIRED_READ_ALL_ACTIVE", ResourceUtils.getString(R.string.sp_mark_all_read)) {

        @Override
        public void onClick() {
            DialogHelper.showConfirmDialog(ActivityTabView.this.getContext(), 0, R.string.sp_clean_all_dialog_title, R.string.sp_clean_all_dialog_text, R.string.sp_clean_all_confirm, new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    ActivityTabView.this.presenter.markAllRead();
                }
            });
        }
    };

    /**
     * Same label drawn in the inactive color; tapping it does nothing.
     */
    ActionBar.ActionBarItem actionBoxReadAllInactiveItem = new ActionBar.ActionBarItem("ACTION_REQUIRED_READ_ALL_INACTIVE", ResourceUtils.getString(R.string.sp_mark_all_read), R.color.inactive_dark_icon_color) {

        @Override
        public void onClick() {
        }
    };

    public ActivityTabView(Context context, int tabIndex) {
        super(context);
        ((HomeViewComponent) ((ComponentProvider) context).getComponent()).injectActivityTab(this);
        this.tabIndex = tabIndex;
    }

    public void bindEmptyView() {
        // emptyView is assigned only here; until then showActivities leaves it untouched.
        emptyView = findViewById(R.id.viewPager);
    }

    @Override
    public void onDeselect() {
        presenter.onTabDeselected();
        // The observer exists only after setupRecyclerView, so selection changes before setup skip
        // impression tracking.
        if(impressionObserver != null){
            impressionObserver.onStop();
        }
    }

    @Override
    public void onSelect() {
        presenter.onTabSelected();
        if(impressionObserver != null){
            impressionObserver.onStart();
        }
    }

    public void resetTabBadge() {
        // Relies on loadMoreHelper, which is created in setupRecyclerView; calling this or
        // clearBadge earlier throws NullPointerException.
        loadMoreHelper.hideLoadMoreProgress();
    }

    public void setShopUnfollowed(long shopId) {
        // The adapter changes entries in place, so the full notify is what makes rows rebind with
        // the new status.
        adapter.setShopUnfollowed(shopId);
        adapter.notifyDataSetChanged();
    }

    public void showList() {
        stateView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void clearBadge() {
        loadMoreHelper.hideLoadMore();
    }

    public void scrollToTop() {
        // Hides the overlay held in scrollHelper; stopScrolling shows it again.
        scrollHelper.hide();
    }

    @Override
    public void onRefresh() {
        // resetPage runs before loadActivities so the reload uses the presenter's reset paging
        // state.
        presenter.resetPage();
        this.presenter.loadActivities(tabIndex);
    }

    public void onActivityClick(ActivityItemInfo info) {
        // Logging and marking read happen before routing, so entries of a type that opens nothing
        // are still logged and marked.
        ActionBoxLogger.trackClick(tracker, 3, this.tabIndex, info);
        presenter.markAsRead(info.getActivityId());
        switch (info.getType()) {
            case 0:
            case 5:
                router.openShop(info.getShopId());
                break;
            case 1:
            case 6:
                router.openItem(info.getShopId(), info.getItemId());
                break;
            case 2:
                // Only update types 1 and 2 lead to the item page
                int updateType = info.getUpdateType();
                // For example, a type 2 entry with update type 3 is marked read but opens no page.
                if (updateType == 1 || updateType == 2) {
                    router.openItem(info.getShopId(), info.getItemId());
                }
                break;
            case 7:
                router.openUrl(info.getRedirectUrl());
                break;
            case 8:
            case 9:
                router.openFeed(info.getFeedId(), info.getShopId());
                break;
            default:
                break;
        }
    }

    public void setupRecyclerView() {
        // The presenter is tied to the view lifecycle and given this view before any load is
        // requested, so its callbacks have a target.
        presenterBinder.attach(presenter);
        presenter.attach(this);
        stateView.setContent(R.string.sp_empty_state_activity, R.drawable.sp_home_nav_activity_empty_icon);

        recyclerView.setLayoutManager(new NPALinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        loadMoreHelper = new RecyclerLoadMoreHelper(recyclerView, adapter);
        loadMoreHelper.setLoadMoreListener(presenter);

        // Stable ids must be switched on before setAdapter, since RecyclerView rejects this call
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        impressionObserver = ActionBoxLogger.createImpressionObserver(recyclerView, tracker, 3, this.tabIndex);
        // The adapter supplies the observer's items and reports row attach and detach, while the
        // lifecycle registry drives the observer along with the screen.
        adapter.bindImpressionObserver(impressionObserver);
        lifecycleRegistry.addObserver(impressionObserver);
        recyclerView.setAdapter(adapter);
        // The first load is requested last, once the adapter and load-more helper are ready to
        // receive results.
        presenter.loadActivities(this.tabIndex);
    }

    public void showActivities(List<ActivityItemInfo> activityItems) {
        adapter.setItems(activityItems);
        adapter.notifyDataSetChanged();
        int count = 0;

        // Entries of item type 1 decide between the list and the empty view
        for (ActivityItemInfo ai : activityItems) {
            if (ai.getActivityItemType() == 1) {
                count++;
            }
        }
        // Visibility is decided only for the first page; later pages only replace the adapter's
        // items. For example, entry types [1, 2, 1] give count 2, so the list shows, loading hides
        // and load-more gets the background color, while [2, 2] gives 0 and shows the empty view
        // with a transparent load-more.
        if (presenter.isFirstPage()) {
            if (emptyView != null) {
                emptyView.setVisibility(count < 1 ? View.VISIBLE : View.GONE);
            }
            recyclerView.setVisibility(count < 1 ? View.GONE : View.VISIBLE);

            if (count < 1) {
                loadMoreHelper.setLoadMoreBackground(ResourceUtils.getColor(R.color.transparent));
            } else {
                hideLoading();
                loadMoreHelper.setLoadMoreBackground(ResourceUtils.getColor(R.color.background));
            }
        }
    }

    public void showEmptyState() {
        stateView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        SnackbarHelper.show(this, message);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void stopScrolling() {
        scrollHelper.show();
    }

    public void setShopFollowed(long shopId) {
        adapter.setShopFollowed(shopId);
        adapter.notifyDataSetChanged();
    }
}
