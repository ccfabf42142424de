package com.dalveren.app.web.protocol;

/**
 * Navigation bar setup of a web page, sent as JSON in the page's title extra.
 */
public class NavbarMessage {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
