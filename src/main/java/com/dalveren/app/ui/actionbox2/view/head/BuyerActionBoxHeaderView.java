package com.dalveren.app.ui.actionbox2.view.head;

import android.app.Activity;
import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;

import java.util.List;

/**
 * Header of the "My notifications" list: the buyer folders. "Read all" posts
 * "ON_BUYER_ORDER_READ_ALL" on the UI bus, which the list's presenter handles.
 */
public class BuyerActionBoxHeaderView extends ActionBoxHeaderView {

    public ConstraintLayout dividerViewGroup;
    public ActivityCounter activityCounter;
    public ActivityIdStore activityIdStore;
    public Activity mActivity;

    public BuyerActionBoxHeaderView(Context context) {
        super(context);
        ((HomeViewComponent) ((ComponentProvider<?>) context).getComponent()).injectBuyerHeader(this);
    }

    @Override
    public List<? extends AbstractNotiFolder> getFolders() {
        return NotiFolderManager.instance.getBuyerFolders();
    }

    public void onReload() {
        buildFolders();
        Integer activityRow = NotiFolderManager.ACTIVITY_FOLDER_TYPE;
        if (activityCounter != null && folderViews.containsKey(activityRow)) {
            folderViews.get(activityRow).setBadgeCount(activityCounter.getCount());
        }
    }

    public void onReadAllClick() {
        EventBus.post("ON_BUYER_ORDER_READ_ALL", new EventData(null), EventBus.BusType.UI_BUS);
    }
}
