package com.dalveren.app.ui.actionbox2.view.head;

import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo;
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo;
import com.dalveren.app.ui.actionbox2.view.head.tracking.ActionBoxTracking;

/**
 * The header above a notification list: the folder rows with their badges and latest messages,
 * the "read all" button and the empty state.
 */
public interface ActionBoxHeaderContract {

    /** Shows the latest message of the folder of this type. */
    void updateCategoryMessage(int category, String info);

    void onFolderBadgesUpdated(FolderNotiBadgeInfo badgeInfo);

    void onNotiBadgeUpdated(NotiBadgeInfo badgeInfo);

    void setReadAllViewVisibility(int visibility);

    void setEmptyViewVisibility(int visibility);

    /** Whether the header shows any folder. */
    boolean isVisible();

    ActionBoxTracking getTracker();
}
