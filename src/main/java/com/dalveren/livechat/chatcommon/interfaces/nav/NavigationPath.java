package com.dalveren.livechat.chatcommon.interfaces.nav;

/**
 * Where the live chat wants to go: an app route, a React Native page path or a web URL. Each
 * factory sets exactly one of the three.
 */
public final class NavigationPath {
    private final String appRl;
    private final String rnPath;
    private final String url;

    private NavigationPath(String appRl, String rnPath, String url) {
        this.appRl = appRl;
        this.rnPath = rnPath;
        this.url = url;
    }

    public static NavigationPath fromAppRl(String appRl) {
        return new NavigationPath(appRl, null, null);
    }

    /** An RN page path without the "rn/" prefix, e.g. "LIVE_CHAT_FEEDBACK_DIALOG". */
    public static NavigationPath fromRnPath(String rnPath) {
        return new NavigationPath(null, rnPath, null);
    }

    public static NavigationPath fromUrl(String url) {
        return new NavigationPath(null, null, url);
    }

    public String getAppRl() {
        return appRl;
    }

    public String getRnPath() {
        return rnPath;
    }

    public String getUrl() {
        return url;
    }
}
