package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Which home tooltips and tab badges are still to show.
 */
public class ToolTipStore extends PrefStore {

    private static final String KEY_MALL_TAB_POPUP = "tooltip_mall_tab_popup_visible";
    private static final String KEY_TAB_BADGE = "tooltip_tab_badge_shown";
    private static final String KEY_ME_TAB_BADGE = "tooltip_me_tab_badge_shown";

    public ToolTipStore(SharedPreferences pref) {
        super(pref);
    }

    public boolean isMallTabPopupVisible() {
        return mPref.getBoolean(KEY_MALL_TAB_POPUP, true);
    }

    public void setMallTabPopupVisible(boolean visible) {
        mPref.edit().putBoolean(KEY_MALL_TAB_POPUP, visible).apply();
    }

    public void setShowMallTabPopup(boolean visible) {
        setMallTabPopupVisible(visible);
    }

    public boolean isTabBadgeShown() {
        return mPref.getBoolean(KEY_TAB_BADGE, true);
    }

    public void setTabBadgeShown(boolean shown) {
        mPref.edit().putBoolean(KEY_TAB_BADGE, shown).apply();
    }

    public boolean isMeTabBadgeShown() {
        return mPref.getBoolean(KEY_ME_TAB_BADGE, true);
    }

    public void setMeTabBadgeShown(boolean shown) {
        mPref.edit().putBoolean(KEY_ME_TAB_BADGE, shown).apply();
    }

    /**
     * Whether the Me tab badge is to show.
     */
    public boolean getToolTipData() {
        return isMeTabBadgeShown();
    }
}
