/*
 * Immutable holder for a web tab's URL; the stored url is taken from the constructor's directUrl
 * argument.
 */
package com.dalveren.app.ui.home.tabcontroller.components.web;

/**
 * config for web tab
 */
public class WebTabConfig {
    public final String url;

    public WebTabConfig(String url, String directUrl) {
        this.url = directUrl;
    }

    public String getUrl() {
        return url;
    }
}
