/*
 * Tab cell that lists action-box items in an expandable RecyclerView and forwards user and
 * lifecycle events to a presenter chosen by box type. The constructor injects fields from the host
 * context's component, then picks the presenter and tells it the tab type. Views are wired later
 * in setupViews, after ActionBoxViewImpl binds them. The presenter pushes lists through
 * refreshList, which batches them into one delayed RefreshRunnable that fills the adapter and
 * toggles the empty state. Click, long-click and expand callbacks log tracking and then delegate
 * to the presenter and ActionClickHandler.
 */
package com.dalveren.app.ui.actionbox2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.helper.ActionClickHandler;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.manager.SnackbarHelper;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.actionbox.ActionBoxLogger;
import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxController;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxPresenter;
import com.dalveren.app.ui.actionbox2.presenter.SellerNotificationPresenter;
import com.dalveren.app.ui.base.ItemDebugDecorator;
import com.dalveren.app.ui.base.RecyclerBaseExpandableAdapter;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.RecyclerLoadMoreHelper;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ClipboardHelper;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.NavigationHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.libdeviceinfo.common.v1.DeviceInfoProvider;
import com.dalveren.log.LogUtil;
import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.navigator.Navigator;

import java.util.List;

import dagger.Lazy;

/**
 * setupAdapter registers this instance as both the item click listener and the parent expand
 * listener of its adapter.
 */
public class ActionBoxView extends BaseTabCell
        implements RecyclerBaseExpandableAdapter.ItemClickListener<ActionContentInfo, ActionContentInfo>,
        RecyclerBaseExpandableAdapter.ParentExpandListener<ActionContentInfo> {

    public LifecycleRegistrar lifecycleHelper;
    public UserInfo userInfo;
    public LoadingOverlay loadingHelper;
    /**
     * Only one of these four lazy presenters is resolved, in initPresenter, depending on
     * actionBoxType.
     */
    public Lazy<ActionBoxController> presenterProvider;
    public Lazy<SellerNotificationPresenter> presenterGroupProvider;
    public Lazy<ActionPresenter> defaultPresenterProvider;
    public Lazy<com.dalveren.app.ui.actionbox2.ActionBoxPresenter> clientPresenterProvider;
    public RecyclerView recyclerView;
    public ActionExpandableAdapter actionExpandableAdapter;
    public Activity activity;
    public ActionTracker trackingManager;
    public SettingConfigStore settingConfigStore;
    /**
     * Set once in the constructor; every callback below calls it without a null check.
     */
    public ActionBoxPresenter presenter;
    public ActionBoxEmptyStateView emptyView;
    public View progressView;
    public View emptyStateView;
    public ImageView folderIconView;
    public TextView folderTitleView;
    public PageTracker trackingV3Tracker;

    public ActivityIdStore localStore;
    public MeCounter meCounter;
    public ForbiddenZoneStore contentStore;
    public ActionIdListStore notificationStore;
    public ActionRequiredCounter actionRequiredCounter;
    public ActivityCounter activityCounter;
    public ViewLifecycleObserver presenterAttacher;

    public LoginSession sessionManager;
    public Navigator navigator;
    public ActionIdListStore actionStore;
    public NavigationHelper helperUtil;
    public ActionBar actionBar;
    public RecyclerLoadMoreHelper loadMoreHelper;
    /**
     * One shared runnable, so repeated refreshList calls reuse the same pending slot and scheduled
     * flag.
     */
    public RefreshRunnable refreshTask = new RefreshRunnable();

    /**
     * Drives presenter choice, folder lookup and the tab value sent to tracking.
     */
    public final int actionBoxType;
    /**
     * Stays null until setupViews, which is why pauseTracking and resumeTracking check it.
     */
    public RecyclerViewImpressionObserver impressionObserver;

    public ActionBoxView(Context context, int actionBoxType) {
        super(context);
        ((HomeViewComponent) ((ComponentProvider) context).getComponent()).injectActionBox(this);
        this.actionBoxType = actionBoxType;
        initPresenter(actionBoxType);
    }

    /**
     * loadMoreHelper is created in setupViews, so this needs setupViews to have run.
     */
    public void resetLoadMore() {
        loadMoreHelper.scrollToTop();
    }

    /**
     * Looks up the folder for this box type. A null result leaves the header unchanged, and any
     * exception from setting the text or icon is logged rather than rethrown.
     */
    public final void updateFolderHeader() {
        AbstractNotiFolder notiFolder =
                NotiFolderManager.instance.findFolderByType(actionBoxType);
        if (null != notiFolder) {
            try {
                folderTitleView.setText(notiFolder.getNotiCategory());
                folderIconView.setImageResource(notiFolder.getTitleRes());
            } catch (Throwable e) {
                LogUtil.logException(ActionBoxView.class.getSimpleName(), e);
            }
        }
    }

    /**
     * The scroll area is capped at a third of the screen height; a 1920-pixel screen gives a
     * 640-pixel box. The positive button copies the same text that is shown.
     */
    public final void showDebugInfoDialog(ActionContentInfo actionContentInfo) {
        FrameLayout.LayoutParams layoutParams;
        ScrollView scrollView = new ScrollView(getContext());
        TextView debugTextView = new TextView(getContext());
        // Captured as final so the copy callback uses exactly this text.
        final String debugValue = actionContentInfo.getDebugValue(true);

        debugTextView.setText(debugValue);
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        scrollView.addView(debugTextView, layoutParams);

        LinearLayout rootView = new LinearLayout(getContext());
        rootView.addView(scrollView, new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                new DeviceInfoProvider(getContext()).getScreenHeight() / 3));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(ActionContentInfo.class.getSimpleName());
        builder.customView(rootView, false);
        builder.negativeColor(ResourceUtils.getColor(ColorRes.dialogButtonColor));
        builder.negativeText(getResources().getString(AppStrings.cancel));
        builder.positiveColor(ResourceUtils.getColor(ColorRes.dialogButtonColor));
        builder.positiveText(getResources().getString(AppStrings.copy));
        builder.cancelable(true);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                ClipboardHelper.copy("AR debug info", debugValue);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
            }
        });
        builder.build().show();
    }

    public void showProgressView() {
        progressView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        loadingHelper.show();
    }

    public void trackExpandState(PageTracker tracker, int tab, ActionContentInfo info, boolean expand, int position) {
        ActionBoxLogger.logExpand(tracker, tab, -1, info, expand, position);
    }

    public void trackClick(PageTracker tracker, int tab, ActionContentInfo info, int position) {
        ActionBoxLogger.logClick(tracker, tab, -1, info, position);
    }

    /**
     * actionBar may be null and is skipped, but meCount is dereferenced unconditionally.
     */
    public void updateCartBadge(MeCounter meCount) {
        if (null != actionBar) {
            actionBar.setBadge("ACTION_BAR_CART", meCount.getCartCount());
        }
    }

    /**
     * Leaving the tab stops impression tracking through pauseTracking.
     */
    @Override
    public void onDeselect() {
        pauseTracking();
    }

    @Override
    public void onReset() {
        // The tab-shown event is logged before impression tracking resumes.
        ActionBoxLogger.logTabShown(trackingV3Tracker, actionBoxType);
        resumeTracking();
    }

    /**
     * Exactly one of the empty layout and the list is visible, depending on whether the adapter
     * has items.
     */
    public void updateEmptyState() {
        emptyStateView.setVisibility(actionExpandableAdapter.isEmpty() ? VISIBLE : GONE);
        recyclerView.setVisibility(actionExpandableAdapter.isEmpty() ? GONE : VISIBLE);
    }

    public void onLoadMoreStart() {
        loadMoreHelper.hideLoadMoreProgress();
    }

    public void hideProgressView() {
        progressView.setVisibility(GONE);
    }

    public void onLoadMoreEnd() {
        loadMoreHelper.hideLoadMore();
    }

    public void hideLoading() {
        loadingHelper.hide();
    }

    /**
     * A new adapter is built each call around the current impressionObserver, so setupViews
     * creates the observer first.
     */
    public void setupAdapter() {
        actionExpandableAdapter = new ImpressionActionExpandableAdapter(impressionObserver);
        actionExpandableAdapter.setItemListener(this);
        actionExpandableAdapter.setParentExpandListener(this);
    }

    /**
     * Type 24 uses the seller-notification presenter. Type 4 uses the client presenter in client
     * builds and the controller otherwise. Any other type uses the default presenter. For example,
     * type 4 in a non-client build resolves presenterProvider. The chosen presenter is then told
     * the type.
     */
    public final void initPresenter(final int actionBoxType) {
        LogUtil.info(ActionBoxView.class.getSimpleName(), "initPresenter: type=" + actionBoxType);
        switch (actionBoxType) {
            case 24:
                presenter = presenterGroupProvider.get();
                break;
            case 4:
                if (ClientUtil.isClientBuild()) {
                    presenter = clientPresenterProvider.get();
                } else {
                    presenter = presenterProvider.get();
                }
                break;
            default:
                presenter = defaultPresenterProvider.get();
                break;
        }
        presenter.onTabSelected(actionBoxType);
    }

    public void showToast(String message) {
        SnackbarHelper.show(this, message);
    }

    // Coalesces list updates: at most one refresh is posted per 200 ms
    public void refreshList(List<ActionContentInfo> pendingList) {
        LogUtil.info(ActionBoxView.class.getSimpleName(), "refreshList");
        // Each call overwrites the pending list. If three lists arrive within the window, only the
        // last reaches the adapter.
        refreshTask.pendingList = pendingList;
        // The flag stops a second post while one is pending. run() clears it so the next call
        // posts again.
        if (!refreshTask.isScheduled) {
            refreshTask.isScheduled = true;
            postDelayed(refreshTask, 200);
        }
    }

    /**
     * Tracking uses parentPosition for the action tracker and adapterPosition for the page
     * tracker, then the click is routed by ActionClickHandler.
     */
    @Override
    public void onChildClick(View view, ActionContentInfo info, int parentPosition, int childPosition, int adapterPosition) {
        LogUtil.infoFormatted(ActionBoxView.class.getSimpleName(), "onChildClick: parentPosition=%d, childPosition= %d, adapterPosition=%d", parentPosition, childPosition, adapterPosition);

        trackingManager.markActionClicked(info.getId());
        trackingManager.logActionClick(info.getId(), info.getActionType(), info.getActionCategory(), info.isUnread(), parentPosition);
        trackClick(trackingV3Tracker, actionBoxType, info, adapterPosition);
        ActionClickHandler.handleClick(info, helperUtil, navigator, settingConfigStore);
    }

    @Override
    public void onChildLongClick(View view, ActionContentInfo info) {
        // isDebugMode returns false, so as written a child long-press does nothing.
        if (isDebugMode()) {
            showDebugInfoDialog(info);
        }
    }

    /**
     * Called on tab deselect. It notifies the presenter through onStart2 and stops impressions
     * once the observer exists.
     */
    public void pauseTracking() {
        presenter.onStart2();
        if (null != impressionObserver) {
            impressionObserver.onStop();
        }
    }

    @Override
    public void onParentClick(View view, ActionContentInfo info, int position, int adapterPosition) {
        LogUtil.infoFormatted(ActionBoxView.class.getSimpleName(), "onParentClick: position=%d, adapterPosition=%d", position, adapterPosition);
        // Loads the items for the parent's unread id and refreshes before tracking and routing,
        // unlike a child click.
        presenter.loadItems(info.getUnreadId());
        presenter.onRefresh();
        trackingManager.markActionClicked(info.getId());
        trackingManager.logActionClick(info.getId(), info.getActionType(), info.getActionCategory(), info.isUnread(), position);
        trackClick(trackingV3Tracker, actionBoxType, info, adapterPosition);
        ActionClickHandler.handleClick(info, helperUtil, navigator, settingConfigStore);
    }

    @Override
    public void onParentLongClick(View view, final ActionContentInfo info) {
        if (isDebugMode()) {
            showDebugInfoDialog(info);
            return;
        }
        // The dialog offers a single delete entry, so any selection calls onRangeChanged with this
        // item's id and group id.
        CharSequence[] items = new CharSequence[1];
        items[0] = ResourceUtils.getString(AppStrings.deleteLabel);

        DialogHelper.showSelectionDialog(getContext(), items, new DialogHelper.SelectionListener() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                presenter.onRangeChanged(info.getId(), info.getGroupId());
            }
        });
    }

    /**
     * Fixed at false, which turns off the debug dialogs and the debug item decoration.
     */
    public final boolean isDebugMode() {
        return false;
    }

    /**
     * Called on tab reset. It notifies the presenter through onStop and restarts impressions once
     * the observer exists.
     */
    public void resumeTracking() {
        presenter.onStop();
        if (null != impressionObserver) {
            impressionObserver.onStart();
        }
    }

    @Override
    public void onExpandStateChanged(ActionContentInfo parent, boolean isExpand, int parentPosition) {
        trackExpandState(trackingV3Tracker, actionBoxType, parent, isExpand, parentPosition);
        // The presenter is told about the expand change first, then the items for the parent's
        // unread id are loaded.
        presenter.onContentAction(parent, isExpand);
        presenter.loadItems(parent.getUnreadId());
    }

    /**
     * The order matters. The presenter is attached first. Initial visibility follows whether the
     * session has a shop. The impression observer must exist before setupAdapter, and the adapter
     * before loadMoreHelper. The adapter is set before onLoadMore starts the first load.
     */
    public void setupViews() {
        presenterAttacher.attach(presenter);
        presenter.attach(ActionBoxView.this);
        emptyView.setContent(AppStrings.emptyActionBoxText, ResourceIds.emptyActionBoxImage);
        if (sessionManager.hasShop()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (isDebugMode()) {
            recyclerView.addItemDecoration(new ItemDebugDecorator());
        }

        impressionObserver = ActionBoxLogger.createImpressionObserver(recyclerView, trackingV3Tracker, actionBoxType, -1);

        setupAdapter();
        loadMoreHelper = new RecyclerLoadMoreHelper(recyclerView, actionExpandableAdapter);
        // The presenter receives load-more events from the scroll helper.
        loadMoreHelper.setLoadMoreListener(presenter);
        updateFolderHeader();
        updateCartBadge(meCounter);
        recyclerView.setAdapter(actionExpandableAdapter);
        presenter.onLoadMore();
    }

    /**
     * Runs on the view's handler through postDelayed. It holds the latest list between refreshList
     * and the delayed apply.
     */
    public class RefreshRunnable implements Runnable {

        public List<ActionContentInfo> pendingList;
        public boolean isScheduled = false;

        @Override
        public void run() {
            actionExpandableAdapter.setItems(pendingList);
            updateEmptyState();
            // Cleared last, after the adapter and empty state are updated.
            isScheduled = false;
        }
    }
}
