package com.dalveren.app.ui.home.activity;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.domain.interactor.ActivityListInteractor;
import com.dalveren.app.domain.interactor.GetBannerInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.helper.ActivityListHelper;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.common.RecyclerLoadMoreHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.UiEventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of one activity list tab. The list is loaded by the activity list interactor, which
 * posts the loaded entries on the network bus under ACTIVITY_LIST_LOADED; pages after the first
 * are appended. Reading an entry (or all of them) updates the activity counter and the unread
 * badges.
 */
public class ActivityPresenter extends BasePresenter<ActivityTabView>
        implements RecyclerLoadMoreHelper.OnLoadMoreListener {

    public static final String ACTIVITY_LIST_LOADED = "ACTIVITY_LIST_LOADED";

    public final EventBusWrapper dataEventBus;
    public final UiEventBusHelper uiEventBus;
    public final ActivityListInteractor activityListInteractor;
    public final GetBannerInteractor bannerInteractor;
    public final ActivityCounter activityCounter;
    public final LoginSession loginSession;
    public final GetNotiUnreadCountInteractor notiUnreadCountInteractor;
    public final GetNotiFoldersUnreadCountInteractor notiFoldersUnreadCountInteractor;
    public final ActionBoxServiceManager actionBoxServiceManager;

    public final List<ActivityItemInfo> items = new ArrayList<>();
    public int page = 0;
    public int tabIndex = -1;
    public boolean selected = false;

    public final EventHandler activitiesLoadedListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            // The event data must be the loaded list, or the cast throws.
            @SuppressWarnings("unchecked")
            List<ActivityItemInfo> loaded = (List<ActivityItemInfo>) event.data;
            onActivitiesLoaded(loaded);
        }
    };

    public ActivityPresenter(EventBusWrapper dataEventBus,
            UiEventBusHelper uiEventBus,
            ActivityListInteractor activityListInteractor,
            GetBannerInteractor bannerInteractor,
            ActivityCounter activityCounter,
            LoginSession loginSession,
            GetNotiUnreadCountInteractor notiUnreadCountInteractor,
            GetNotiFoldersUnreadCountInteractor notiFoldersUnreadCountInteractor,
            ActionBoxServiceManager actionBoxServiceManager) {
        this.dataEventBus = dataEventBus;
        this.uiEventBus = uiEventBus;
        this.activityListInteractor = activityListInteractor;
        this.bannerInteractor = bannerInteractor;
        this.activityCounter = activityCounter;
        this.loginSession = loginSession;
        this.notiUnreadCountInteractor = notiUnreadCountInteractor;
        this.notiFoldersUnreadCountInteractor = notiFoldersUnreadCountInteractor;
        this.actionBoxServiceManager = actionBoxServiceManager;
    }

    @Override
    public void onInit() {
        EventBus.registerListener(ACTIVITY_LIST_LOADED, activitiesLoadedListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        EventBus.unregisterListener(ACTIVITY_LIST_LOADED, activitiesLoadedListener, EventBus.BusType.NETWORK_BUS);
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    public void resetPage() {
        page = 0;
    }

    /**
     * Asks for the activities of the tab's source type; the result arrives in onActivitiesLoaded.
     */
    public void loadActivities(int tabIndex) {
        this.tabIndex = tabIndex;
        if (isFirstPage() && view != null) {
            view.showLoading();
        }
        activityListInteractor.schedule(tabIndex < 0
                ? ActivityListHelper.ActivityListRequest.createAll()
                : ActivityListHelper.ActivityListRequest.createFor(tabIndex));
    }

    /**
     * A first page replaces the list; later pages are appended.
     */
    public void onActivitiesLoaded(List<ActivityItemInfo> loaded) {
        if (view == null || loaded == null) {
            return;
        }
        if (isFirstPage()) {
            items.clear();
        }
        items.addAll(loaded);
        view.hideLoading();
        view.showActivities(new ArrayList<>(items));
        page++;
    }

    @Override
    public void onLoadMore(int currentItems) {
        loadActivities(tabIndex);
    }

    public void markAsRead(long activityId) {
        activityCounter.remove(activityId);
        refreshBadges();
    }

    public void markAllRead() {
        activityCounter.clear();
        refreshBadges();
        if (view != null) {
            view.clearBadge();
        }
    }

    public void onTabSelected() {
        selected = true;
        refreshBadges();
    }

    public void onTabDeselected() {
        selected = false;
    }

    public final void refreshBadges() {
        notiUnreadCountInteractor.executeAsync();
        notiFoldersUnreadCountInteractor.executeAsync();
    }
}
