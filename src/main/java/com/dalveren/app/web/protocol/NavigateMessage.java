package com.dalveren.app.web.protocol;

import com.google.gson.JsonElement;

/**
 * Opening a web page from a bridge: where, how it looks (navbar, tabs, buttons as JSON text) and
 * the page config.
 */
public class NavigateMessage {
    private String url;
    private String backUrl;
    private JsonElement config;
    private String preloadKey;
    private int presentModal;
    private String navbarStr;
    private String tabsStr;
    private String tabRightButtonStr;
    private String popUpForBackButtonStr;
    private String pageType;
    private int popSelf;

    public String getUrl() {
        return url;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public JsonElement getConfig() {
        return config;
    }

    public String getPreloadKey() {
        return preloadKey;
    }

    /** 1: open as a modal. */
    public int getPresentModal() {
        return presentModal;
    }

    public String getNavbarStr() {
        return navbarStr;
    }

    public String getTabsStr() {
        return tabsStr;
    }

    public String getTabRightButtonStr() {
        return tabRightButtonStr;
    }

    public String getPopUpForBackButtonStr() {
        return popUpForBackButtonStr;
    }

    public String getPageType() {
        return pageType;
    }

    /** 1: close the current page after opening this one. */
    public boolean popSelf() {
        return popSelf == 1;
    }
}
