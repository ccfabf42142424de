package com.dalveren.app.ui.actionbox2;

import android.util.Pair;

import com.dalveren.app.data.viewmodel.ActionContentInfo;
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;
import com.dalveren.app.domain.interactor.GetProbeActionInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.actionbox2.view.BaseNotificationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the notification tab in client builds: the buyer folder header only, with each
 * folder's latest message and unread count and no list of its own. ActionProbeEventRegister
 * routes the bus events here.
 */
public class ActionBoxPresenter extends com.dalveren.app.ui.actionbox2.presenter.ActionBoxPresenter {

    public final GetProbeActionInteractor probeInteractor;
    public final GetNotiUnreadCountInteractor notiCountInteractor;
    public final GetNotiFoldersUnreadCountInteractor notiBadgeInteractor;
    public final ActionBoxServiceManager serviceManager;
    public final ActionProbeEventRegister events;
    public int folderId;

    public ActionBoxPresenter(GetProbeActionInteractor probeInteractor,
                              GetNotiUnreadCountInteractor notiCountInteractor,
                              GetNotiFoldersUnreadCountInteractor notiBadgeInteractor,
                              ActionBoxServiceManager serviceManager) {
        this.probeInteractor = probeInteractor;
        this.notiCountInteractor = notiCountInteractor;
        this.notiBadgeInteractor = notiBadgeInteractor;
        this.serviceManager = serviceManager;
        this.events = new ActionProbeEventRegister(this);
    }

    @Override
    public void onInit() {
        events.register();
        reloadFolders();
    }

    @Override
    public void onDestroy() {
        events.unregister();
    }

    @Override
    public void onTabSelected(int tabId) {
        folderId = tabId;
    }

    /** Shows the stored latest messages, asks the server for newer ones and recounts badges. */
    public void reloadFolders() {
        probeInteractor.loadProbeActions();
        List<Integer> types = new ArrayList<>();
        for (AbstractNotiFolder folder : NotiFolderManager.instance.getBuyerFolders()) {
            if (folder.getFolderType() != NotiFolderManager.ACTIVITY_FOLDER_TYPE) {
                types.add(folder.getFolderType());
            }
        }
        serviceManager.fetchProbes(types);
        notifyCounters();
    }

    public void notifyCounters() {
        notiCountInteractor.executeAsync();
        notiBadgeInteractor.executeAsync();
    }

    /** A new action arrived (group id, folder type). */
    public void onProbeUpdate(Pair data) {
        probeInteractor.loadProbeActions();
        notifyCounters();
    }

    /** The latest message of each folder, by folder type. */
    public void updateTitles(Map<Integer, String> contents) {
        if (contents == null || !(view instanceof BaseNotificationView)) {
            return;
        }
        for (Map.Entry<Integer, String> entry : contents.entrySet()) {
            ((BaseNotificationView) view).updateHeader(entry.getKey(), entry.getValue());
        }
    }

    public void updateFolderBadge(FolderNotiBadgeInfo badgeInfo) {
        if (view instanceof BaseNotificationView) {
            ((BaseNotificationView) view).updateFolderHeaderBadge(badgeInfo);
        }
    }

    public void updateBadge(NotiBadgeInfo badgeInfo) {
        if (view instanceof BaseNotificationView) {
            ((BaseNotificationView) view).updateHeaderBadge(badgeInfo);
        }
    }

    /** An action was saved: show the stored messages again. */
    public void onRefresh2() {
        probeInteractor.loadProbeActions();
    }

    public void onRetry() {
        view.hideProgressView();
        reloadFolders();
    }

    @Override
    public void loadItems(long id) {
        notifyCounters();
    }

    @Override
    public void onRefresh() {
        reloadFolders();
    }

    /** There is no list here: the list stays empty and only the header is loaded. */
    @Override
    public void onLoadMore() {
        view.refreshList(Collections.<ActionContentInfo>emptyList());
        view.hideProgressView();
        view.onLoadMoreEnd();
        reloadFolders();
    }

    @Override
    public void onLoadMore(int currentItems) {
        view.onLoadMoreEnd();
    }

    @Override
    public void onReload() {
        reloadFolders();
    }

    @Override
    public void onRangeChanged(long begin, long end) {
        serviceManager.removeActionMessage(begin, end);
    }

    @Override
    public void onContentAction(ActionContentInfo actionInfo, boolean toExpand) {
        if (toExpand) {
            serviceManager.fetchActionBox(folderId, 0, 0, actionInfo.getGroupId());
        }
    }
}
