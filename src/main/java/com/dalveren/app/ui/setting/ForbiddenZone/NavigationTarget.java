/*
 * Holds a title, url and path as public fields, each also read and written through a matching
 * getter and setter, so callers may use either route.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

public class NavigationTarget {
    public String title;
    public String url;
    public String path;

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {

    }

    public void setLabel(String label) {

    }
}
