package com.dalveren.app.data.viewmodel;

/**
 * One banner as the banner views show it: its image, and the page a tap opens, either a web page
 * with its navigation bar and config (pageUrlNav) or a simple page with a title (pageUrl).
 */
public class BannerData {

    private String bannerImage;
    private String pageUrlNav;
    private String navbarMsg;
    private String pageConfig;
    private String pageUrl;
    private String pageTitle;

    public String getBannerImage() {
        return bannerImage;
    }

    public String getPageUrlNav() {
        return pageUrlNav;
    }

    public String getNavbarMsg() {
        return navbarMsg;
    }

    public String getPageConfig() {
        return pageConfig;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
