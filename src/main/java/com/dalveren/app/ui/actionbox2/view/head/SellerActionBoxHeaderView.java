package com.dalveren.app.ui.actionbox2.view.head;

import android.content.Context;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of the seller notification list: the seller folders and the folders buyers and sellers
 * share. "Read all" posts "ON_SELLER_UPDATES_READ_ALL" on the UI bus, which the list's presenter handles.
 */
public class SellerActionBoxHeaderView extends ActionBoxHeaderView {

    public SellerActionBoxHeaderView(Context context) {
        super(context);
        ((HomeViewComponent) ((ComponentProvider<?>) context).getComponent()).injectSellerHeader(this);
    }

    @Override
    public List<? extends AbstractNotiFolder> getFolders() {
        List<AbstractNotiFolder> folders = new ArrayList<>(NotiFolderManager.instance.getSellerFolders());
        folders.addAll(NotiFolderManager.instance.getCommonFolders());
        return folders;
    }

    public void refresh() {
        buildFolders();
    }

    public void onReadAllClicked() {
        EventBus.post("ON_SELLER_UPDATES_READ_ALL", new EventData(null), EventBus.BusType.UI_BUS);
    }
}
