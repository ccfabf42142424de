/*
 * Holds the display and routing data for one home tab, along with a cached string that expires.
 * There are two constructors. The resource constructor sets a label and two icon resource ids. The
 * route constructor sets a key, route, page URL and fallback URL, and sets labelRes to -1.
 * getCachedValue returns the stored value only while the current time in seconds is below
 * cachedExpiry. A tab that has never been given a cached value therefore returns null.
 */
package com.dalveren.app.ui.home;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;

import java.util.ArrayList;

public class HomeTab {

    public String route;
    /**
     * Reading this field directly skips the expiry check that getCachedValue applies.
     */
    @Nullable
    public String cachedValue;
    public int iconRes;
    public int selectedIconRes;
    public String tabKey;
    /**
     * Compared with BBTimeHelper.currentTimeSeconds() in getCachedValue, so it must use the same time units as that
     * reading.
     */
    public long cachedExpiry = -1L;
    public int labelRes;

    public String pageUrl;
    public String fallbackUrl;

    /**
     * Assigned in the static block, so it is ready once the class has been loaded.
     */
    public static final HomeTab DEFAULT;

    static {
        // The other built-in tabs are constructed but not kept
        new HomeTab(AppStrings.tab_label_first, ResourceIds.tab_icon_first, ResourceIds.tab_icon_first_selected);
        new HomeTab(AppStrings.tab_label_second, ResourceIds.tab_icon_second, ResourceIds.tab_icon_second_selected);
        new HomeTab(AppStrings.tab_label_third, ResourceIds.tab_icon_third, ResourceIds.tab_icon_third_selected);
        new HomeTab(AppStrings.tab_label_fourth, ResourceIds.tab_icon_fourth, ResourceIds.tab_icon_fourth_selected);
        DEFAULT = new HomeTab(AppStrings.tab_label_default, ResourceIds.tab_icon_default,
                ResourceIds.tab_icon_default_selected);
    }

    public HomeTab(int labelRes, int iconRes, int selectedIconRes) {
        new ArrayList<>();
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getRoute() {
        return route;
    }

    @Nullable
    public String getCachedValue() {
        // The comparison is strict. Example: after setCachedValue("x", 1000), a read at second 999
        // returns "x" and a read at second 1000 returns null. With the default expiry of -1, every
        // read returns null.
        return BBTimeHelper.currentTimeSeconds() < cachedExpiry ? cachedValue : null;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public String getTabKey() {
        return tabKey;
    }

    /**
     * expire is an absolute timestamp in seconds, not a duration. Passing a past time, or null for
     * the value, makes getCachedValue return null.
     */
    public void setCachedValue(@Nullable String value, long expire) {
        this.cachedValue = value;
        this.cachedExpiry = expire;
    }

    public HomeTab(String tabKey, String route, String pageUrl, String fallbackUrl) {
        new ArrayList<>();
        this.tabKey = tabKey;
        this.route = route;
        this.pageUrl = pageUrl;
        this.fallbackUrl = fallbackUrl;
        // -1 marks a tab with no label resource. The icon fields keep their default of 0, and the
        // route fields are set.
        this.labelRes = -1;
    }
}
