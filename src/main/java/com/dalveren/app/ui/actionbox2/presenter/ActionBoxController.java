package com.dalveren.app.ui.actionbox2.presenter;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.ActivityListInteractor;
import com.dalveren.app.domain.interactor.GetProbeActionInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.helper.ActivityListHelper;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;
import com.dalveren.app.ui.actionbox2.ActionPresenter;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.actionbox2.view.BaseNotificationView;

import java.util.List;
import java.util.Map;

/**
 * Presenter of the "My notifications" list: the list of its own folder plus the buyer folder
 * header, whose rows show each folder's latest message (its probe) and unread count.
 * BuyerActionBoxPresenter routes the bus events here.
 */
public class ActionBoxController extends ActionPresenter {

    public final GetProbeActionInteractor probeInteractor;
    public final ActivityListInteractor activityListInteractor;
    public final BuyerActionBoxPresenter eventRouter;

    public ActionBoxController(GetProbeActionInteractor probeInteractor,
                               ActivityListInteractor activityListInteractor,
                               ActionRequiredCounter counter,
                               ActionBoxCountInteractor countInteractor,
                               ActionListInteractor listInteractor,
                               GetNotiUnreadCountInteractor notiCountInteractor,
                               GetNotiFoldersUnreadCountInteractor notiBadgeInteractor,
                               ActionBoxServiceManager serviceManager) {
        super(counter, countInteractor, listInteractor, notiCountInteractor, notiBadgeInteractor, serviceManager);
        this.probeInteractor = probeInteractor;
        this.activityListInteractor = activityListInteractor;
        this.eventRouter = new BuyerActionBoxPresenter(this);
    }

    @Override
    public void onInit() {
        super.onInit();
        eventRouter.register();
        loadProbes();
    }

    @Override
    public void onDestroy() {
        eventRouter.unregister();
        super.onDestroy();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        eventRouter.registerUI();
    }

    @Override
    public void onStop() {
        eventRouter.unregisterUI();
        super.onStop();
    }

    /** Shows the stored latest messages, asks the server for newer ones and loads activities. */
    public void loadProbes() {
        probeInteractor.loadProbeActions();
        for (AbstractNotiFolder folder : NotiFolderManager.instance.getBuyerFolders()) {
            if (folder.getFolderType() != NotiFolderManager.ACTIVITY_FOLDER_TYPE) {
                folder.fetchProbe();
            }
        }
        activityListInteractor.schedule(ActivityListHelper.ActivityListRequest.createAll());
    }

    /** A folder's latest action arrived and was saved: show the stored messages again. */
    public void onProbeResult(int folderType) {
        probeInteractor.loadProbeActions();
    }

    /** The latest message of each folder, by folder type. */
    public void onProbeContentLoad(Map<Integer, String> contents) {
        if (contents == null || !(view instanceof BaseNotificationView)) {
            return;
        }
        for (Map.Entry<Integer, String> entry : contents.entrySet()) {
            ((BaseNotificationView) view).updateHeader(entry.getKey(), entry.getValue());
        }
    }

    /** Activities were loaded: their unread count may have changed. */
    public void onActivityLoad(List<?> activities) {
        notifyCounters();
    }

    /** "Read all" of the buyer side: every buyer folder's unread count is cleared. */
    public void onOrderReadAll() {
        for (AbstractNotiFolder folder : NotiFolderManager.instance.getBuyerFolders()) {
            counter.clear(folder.getFolderType());
        }
        notifyCounters();
        onLoadMore();
    }

    @Override
    public void markAllRead() {
        onOrderReadAll();
    }
}
