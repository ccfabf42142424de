package com.dalveren.app.ui.actionbox2.view.head;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiFolderInfo;
import com.dalveren.app.ui.actionbox2.item.FolderItemView;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.view.head.tracking.ActionBoxTrackerImpl;
import com.dalveren.app.ui.actionbox2.view.head.tracking.ActionBoxTracking;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.Navigator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Common part of the buyer and seller headers: one row per folder shown by default, in folder
 * order; a row opens its folder. Subclasses name the folders and what "read all" does.
 */
public abstract class ActionBoxHeaderView extends FrameLayout implements ActionBoxHeaderContract {

    public LinearLayout nofiFolderGroup;
    public TextView nofiFolderLabel;
    public View divider;
    public TextView mReadAll;
    public View mEmptyView;
    public ImageView emptyViewIcon;
    public TextView emptyViewLabel;
    public Button emptyViewBtn;

    public ActionRequiredCounter actionCounter;
    public ActionIdListStore actionIdStore;
    public UiEventBusHelper mEventBus;
    public Navigator mNavigator;

    /** Row of each folder, by folder type. */
    public final Map<Integer, FolderItemView> folderViews = new LinkedHashMap<>();
    public ActionBoxTrackerImpl tracker;

    public ActionBoxHeaderView(Context context) {
        super(context);
    }

    public abstract List<? extends AbstractNotiFolder> getFolders();

    /** Builds the folder rows again. */
    public void buildFolders() {
        if (nofiFolderGroup == null) {
            return;
        }
        nofiFolderGroup.removeAllViews();
        folderViews.clear();
        for (final AbstractNotiFolder folder : getFolders()) {
            if (!folder.isVisibleByDefault()) {
                continue;
            }
            FolderItemView row = folder.createView(getContext());
            if (row == null) {
                continue;
            }
            row.setBadgeCount(actionCounter == null ? 0 : actionCounter.getCount(folder.getFolderType()));
            row.setOnClickListener(v -> openFolder(folder));
            nofiFolderGroup.addView(row);
            folderViews.put(folder.getFolderType(), row);
        }
        if (nofiFolderLabel != null) {
            nofiFolderLabel.setVisibility(folderViews.isEmpty() ? GONE : VISIBLE);
        }
        tracker = new ActionBoxTrackerImpl(getContext(), folderViews);
    }

    public void openFolder(AbstractNotiFolder folder) {
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        Intent intent = folder.createIntent(activity, null, null, false);
        if (intent == null) {
            return;
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void updateCategoryMessage(int category, String info) {
        FolderItemView row = folderViews.get(category);
        if (row != null && !TextUtils.isEmpty(info)) {
            row.setSubtitle(info);
        }
    }

    @Override
    public void onFolderBadgesUpdated(FolderNotiBadgeInfo badgeInfo) {
        for (Map.Entry<Integer, Integer> entry : badgeInfo.getCounts().entrySet()) {
            FolderItemView row = folderViews.get(entry.getKey());
            if (row != null) {
                row.setBadgeCount(entry.getValue());
            }
        }
    }

    @Override
    public void onNotiBadgeUpdated(NotiBadgeInfo badgeInfo) {
        NotiFolderInfo folderInfo = badgeInfo.getFolderInfo();
        if (folderInfo == null) {
            return;
        }
        FolderItemView row = folderViews.get(folderInfo.getNotiType());
        if (row != null) {
            row.setBadgeCount(folderInfo.getCount());
        }
    }

    @Override
    public void setReadAllViewVisibility(int visibility) {
        if (mReadAll != null) {
            mReadAll.setVisibility(visibility);
        }
    }

    @Override
    public void setEmptyViewVisibility(int visibility) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(visibility);
        }
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE && !folderViews.isEmpty();
    }

    @Override
    public ActionBoxTracking getTracker() {
        return tracker;
    }
}
