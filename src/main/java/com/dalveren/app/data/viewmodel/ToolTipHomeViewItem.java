package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.bottomtabbar.BottomTabBarMessage;

/**
 * What the home view shows on its tabs: the mall tab popup, the Me tab badge and at most one tab
 * animation.
 */
public class ToolTipHomeViewItem {

    private final boolean showMallTabPopup;
    private final boolean showMeTabBadge;
    private final String tabId;
    private final BottomTabBarMessage.Animation animation;

    public ToolTipHomeViewItem(boolean showMallTabPopup, boolean showMeTabBadge, String tabId,
                               BottomTabBarMessage.Animation animation) {
        this.showMallTabPopup = showMallTabPopup;
        this.showMeTabBadge = showMeTabBadge;
        this.tabId = tabId;
        this.animation = animation;
    }

    public boolean isShowMallTabPopup() {
        return showMallTabPopup;
    }

    public boolean isShowMeTabBadge() {
        return showMeTabBadge;
    }

    public String getTabId() {
        return tabId;
    }

    public BottomTabBarMessage.Animation getAnimation() {
        return animation;
    }
}
