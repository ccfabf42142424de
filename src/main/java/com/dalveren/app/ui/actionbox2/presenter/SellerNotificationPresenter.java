package com.dalveren.app.ui.actionbox2.presenter;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.SellerActionProbeInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;
import com.dalveren.app.ui.actionbox2.ActionPresenter;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.actionbox2.view.BaseNotificationView;

import java.util.Map;

/**
 * Presenter of the seller notification list: the list of its own folder plus the seller folder
 * header with each folder's latest message. SellerActionBoxPresenter routes the bus events here.
 */
public class SellerNotificationPresenter extends ActionPresenter {

    public final SellerActionProbeInteractor probeInteractor;
    public final SellerActionBoxPresenter eventRouter;

    public SellerNotificationPresenter(SellerActionProbeInteractor probeInteractor,
                                       ActionRequiredCounter counter,
                                       ActionBoxCountInteractor countInteractor,
                                       ActionListInteractor listInteractor,
                                       GetNotiUnreadCountInteractor notiCountInteractor,
                                       GetNotiFoldersUnreadCountInteractor notiBadgeInteractor,
                                       ActionBoxServiceManager serviceManager) {
        super(counter, countInteractor, listInteractor, notiCountInteractor, notiBadgeInteractor, serviceManager);
        this.probeInteractor = probeInteractor;
        this.eventRouter = new SellerActionBoxPresenter(this);
    }

    @Override
    public void onInit() {
        super.onInit();
        eventRouter.register();
        probeInteractor.startProbe();
        for (AbstractNotiFolder folder : NotiFolderManager.instance.getSellerFolders()) {
            folder.fetchProbe();
        }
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

    /** The latest message of each seller folder, by folder type. */
    public void onProbeContentLoad(Map<Integer, String> contents) {
        if (contents == null || !(view instanceof BaseNotificationView)) {
            return;
        }
        for (Map.Entry<Integer, String> entry : contents.entrySet()) {
            ((BaseNotificationView) view).updateHeader(entry.getKey(), entry.getValue());
        }
    }

    /** "Read all" of the seller side: every seller folder's unread count is cleared. */
    public void onOrderReadAll() {
        for (AbstractNotiFolder folder : NotiFolderManager.instance.getSellerFolders()) {
            counter.clear(folder.getFolderType());
        }
        for (AbstractNotiFolder folder : NotiFolderManager.instance.getCommonFolders()) {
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
