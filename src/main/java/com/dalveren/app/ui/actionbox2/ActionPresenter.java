package com.dalveren.app.ui.actionbox2;

import android.text.TextUtils;
import android.util.Pair;

import com.ixtefen.andriod.appkit.eventbus.EventBusBinder;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.R;
import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.network.http.data.actionbox.ErrorMessageData;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxPresenter;
import com.dalveren.app.ui.actionbox2.view.BaseNotificationView;
import com.dalveren.app.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This presenter serves one action box folder. It keeps the expansion state for each group and
 * pages items using the id of the last loaded item.
 */
public class ActionPresenter extends ActionBoxPresenter {

    public final ActionRequiredCounter counter;
    public final ActionBoxCountInteractor fetchInteractor;
    public final ActionListInteractor dismissInteractor;
    public final GetNotiUnreadCountInteractor notiCountInteractor;
    public final GetNotiFoldersUnreadCountInteractor notiBadgeInteractor;
    public final ActionBoxServiceManager callback;
    /**
     * The map goes from group id to its expansion flag and loaded children. The whole map is
     * passed to every fetch.
     */
    public HashMap<Long, ExpandState> stateByGroup;
    public EventRegistrar busHandle;
    public int offset = 0;
    public int pendingCount;
    public int folderId = 0;
    public List<ActionContentInfo> items;

    public ActionPresenter(
            ActionRequiredCounter counterInteractor,
            ActionBoxCountInteractor countInteractor,
            ActionListInteractor dismissInteractor,
            GetNotiUnreadCountInteractor notiCountInteractor,
            GetNotiFoldersUnreadCountInteractor notiBadgeInteractor,
            ActionBoxServiceManager callback) {
        this.counter = counterInteractor;
        this.fetchInteractor = countInteractor;
        this.dismissInteractor = dismissInteractor;
        this.notiCountInteractor = notiCountInteractor;
        this.notiBadgeInteractor = notiBadgeInteractor;
        this.callback = callback;

        stateByGroup = new HashMap<>();
        // The bus is bound here, but it is registered and unregistered only in the lifecycle
        // methods.
        busHandle = EventBusBinder.bind(this);
    }

    @Override
    public void onTabSelected(int tabId) {
        // Only the first tab selection with a nonzero id sets the folder. Later selections are
        // ignored.
        if (this.folderId == 0) {
            this.folderId = tabId;
        }
    }

    public void persistStateFor(long groupId) {
        fetchInteractor.fetch(folderId, stateByGroup);
    }

    public final void notifyCounters() {
        notiCountInteractor.executeAsync();
        notiBadgeInteractor.executeAsync();
    }

    @Override
    public void onInit() {
        registerBus();
    }

    @Override
    public void onDestroy() {
        unregisterBus();
        // The bus is unregistered before this folder's counters are cleared and the badge counts
        // are refreshed.
        clearAndReset();
    }

    public void clearAndReset() {
        counter.clear(folderId);
        notifyCounters();
    }

    @Override
    public void onStart2() {
        registerUiBus();
    }

    @Override
    public void onStop() {
        unregisterUiBus();
    }

    @Override
    public void loadItems(long id) {
        // This drops one item's count from the folder counter, then refreshes the unread badges.
        counter.remove(id, folderId);
        notifyCounters();
    }

    @Override
    public void onRefresh() {
        fetchInteractor.fetch(folderId, stateByGroup);
    }

    @Override
    public void onLoadMore() {
        // The items start empty, so loadMore below requests the first page with cursor 0.
        this.items = new ArrayList<>();
        notifyCounters();
        onRefresh();

        loadMore();
        if (pendingCount != 0) {
            pendingCount = 0;
            view.resetLoadMore();
        }

        view.showProgressView();
    }

    public void syncState() {
        onRefresh();
    }

    public void dismissNotiGroup(long actionId) {
        dismissInteractor.dismiss(actionId);
    }

    @Override
    public void onReload() {
        counter.clear(folderId);
        notifyCounters();
        onRefresh();
    }

    public void onItemsFetched(
            Pair<List<ActionContentInfo>, ActionBoxCountInteractor.FetchResult> itemFolderIdPair) {
        // Results for any other folder are dropped.
        if (itemFolderIdPair.second.folderId != folderId) {
            return;
        }

        view.hideProgressView();
        // The fetched list is copied, so later changes to it leave items untouched.
        items = new ArrayList<>(itemFolderIdPair.first);
        ((ActionBoxView) view).refreshList(items);

        // The local offset shadows the field. With 9 items and pendingCount 10, 9 + 1 == 10 and
        // load-more starts. Any other result ends it.
        int offset = 1;
        if (items.size() + offset == pendingCount) {
            view.onLoadMoreStart();
        } else {
            view.onLoadMoreEnd();
        }
    }

    public void showFetchError(int errorCode) {
        String errMsg;
        // Code -100 shows the network error and every other code shows the unknown error.
        if (errorCode != -100) {
            errMsg = ResourceUtils.getString(R.string.error_unknown);
        } else {
            errMsg = ResourceUtils.getString(R.string.error_network);
        }

        hideLoading();

        this.view.showToast(errMsg);
    }

    public void onCountUpdated(int folderId) {
        hideLoading();
    }

    public void onRefreshSuccess(String params) {
        this.view.hideLoading();
        hideLoading();
        onLoadMore();
    }

    public void updateMeCounter(MeCounter counter) {
        this.view.updateCartBadge(counter);
    }

    public void onNotiBadgeUpdated(NotiBadgeInfo badgeInfo) {
        Object target = this.view;
        if (target instanceof BaseNotificationView) {
            ((BaseNotificationView) target).updateHeaderBadge(badgeInfo);
        }
    }

    public void onFolderBadgeUpdated(FolderNotiBadgeInfo folderNotiBadgeInfo) {
        Object target = this.view;
        if (target instanceof BaseNotificationView) {
            ((BaseNotificationView) target).updateFolderHeaderBadge(folderNotiBadgeInfo);
        }
    }

    public void onNotiBadgeChanged(NotiBadgeInfo info) {
        Object target = this.view;
        if (target instanceof BaseNotificationView) {
            ((BaseNotificationView) target).updateHeaderBadge(info);
        }
    }

    public void onNetworkError(ResponseCommonData responseCommonData) {
        String errMsg;
        // A server message is preferred. An empty one falls back to a message chosen by error
        // code.
        if (TextUtils.isEmpty(responseCommonData.errorMsg)) {
            if (responseCommonData.errorCode != -100) {
                errMsg = ResourceUtils.getString(R.string.error_unknown);
            } else {
                errMsg = ResourceUtils.getString(R.string.error_network);
            }
        } else {
            errMsg = responseCommonData.errorMsg;
        }
        hideLoading();
        this.view.showToast(errMsg);
    }

    public void onGroupRefreshed(Pair<Long, Integer> result) {
        onLoadMore();
        // Only groups in the current folder that are already expanded refetch their children.
        if (result.second == folderId) {
            long groupId = result.first;
            if (stateByGroup.containsKey(groupId)) {
                ExpandState state = stateByGroup.get(groupId);
                if (state.expanded) {
                    // Group fetches pass 0 for the cursor and the count, which loadMore fills in.
                    callback.fetchActionBox(folderId, 0, 0, groupId);
                }
            }
        }
    }

    public void onFetchError(ErrorMessageData data) {
        showError(data);
    }

    public final void showError(ErrorMessageData response) {
        if (response != null) {
            String errMsg;
            if (TextUtils.isEmpty(response.errorMsg)) {
                // A null response shows no toast but still hides loading. An empty message falls
                // back to the network error.
                errMsg = ResourceUtils.getString(R.string.error_network);
            } else {
                errMsg = response.errorMsg;
            }
            this.view.showToast(errMsg);
        }

        hideLoading();
    }

    public void onItemRemoved(Pair<Long, Integer> result) {
        int folderId = result.second;
        long groupId = result.first;
        if (this.folderId == folderId) {
            this.view.hideProgressView();
            persistStateFor(groupId);
        }
    }

    public void onItemDeleted(long groupId) {
        this.view.hideLoading();
        this.loadItems(groupId);
        onLoadMore();
    }

    @Override
    public void onRangeChanged(long begin, long end) {
        view.showLoading();
        callback.removeActionMessage(begin, end);
    }

    public void onRetry() {
        view.hideProgressView();
        onRefresh();
    }

    public void onGroupLoaded(Pair<List<ActionContentInfo>, Long> result) {
        // This stores the group's children, creating its state on first sight. The refresh then
        // sends the updated map.
        if (stateByGroup.containsKey(result.second)) {
            ExpandState state = stateByGroup.get(result.second);
            state.items = result.first;
        } else {
            ExpandState state = new ExpandState();
            state.items = result.first;
            stateByGroup.put(result.second, state);
        }
        onRefresh();
    }

    public void onGroupClicked(long groupId) {
        view.hideProgressView();
        dismissInteractor.dismiss(groupId);
    }

    @Override
    public void onContentAction(ActionContentInfo actionInfo, boolean toExpand) {
        if (actionInfo == null) {
            return;
        }

        if (stateByGroup.containsKey(actionInfo.getGroupId())) {
            ExpandState state = stateByGroup.get(actionInfo.getGroupId());
            state.expanded = toExpand;
        } else {
            // The first action on a group also dismisses it. Later actions only update the
            // expanded flag.
            ExpandState state = new ExpandState();
            state.expanded = toExpand;
            stateByGroup.put(actionInfo.getGroupId(), state);
            dismissInteractor.dismiss(actionInfo.getGroupId());
        }

        // Only expanding fetches children. Collapsing keeps the stored items.
        if (toExpand) {
            callback.fetchActionBox(folderId, 0, 0, actionInfo.getGroupId());
        }
    }

    @Override
    public void onLoadMore(int joinTime) {
        // onItemsFetched compares this against items.size() + 1.
        this.pendingCount = joinTime;
        offset += 10;
        loadMore();
    }

    public void loadMore() {
        // Nothing is fetched unless NotiFolderManager knows this folder.
        if (NotiFolderManager.instance.findFolderByType(folderId) != null) {
            long actionId = 0L;
            if (!ListUtils.isEmpty(items)) {
                int count = items.size();
                int lastIndex = count - 1;
                // The cursor is the last item's id, or 0 when there are no items. If the last id
                // is 512, the call is fetchActionBox(folderId, 512, 10, 0).
                actionId = items.get(lastIndex).getId();
            }
            callback.fetchActionBox(folderId, actionId, 10, 0);
        }
    }

    public void reloadAll() {
        onLoadMore();
    }

    public final void hideLoading() {
        this.view.hideLoading();
    }

    public void registerBus() {
        busHandle.register();
    }

    public void unregisterBus() {
        busHandle.unregister();
    }

    public void registerUiBus() {
        busHandle.registerUI();
    }

    public void unregisterUiBus() {
        busHandle.unregisterUI();
    }

    /**
     * items stays null until the group's first onGroupLoaded.
     */
    public static class ExpandState {

        public List<ActionContentInfo> items;
        public boolean expanded;
    }
}
