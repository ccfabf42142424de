package com.dalveren.app.react.protocol;

import android.text.TextUtils;

import java.util.List;

/**
 * A button of the React navbar: an icon (a remote http(s) url or a local icon name) or a title,
 * the event it sends, and an optional dropdown menu.
 */
public class NavbarItem {

    private String icon;
    private String title;
    private String titleColor;
    private String eventID;
    private List<NavMenuItem> dropdownMenu;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public List<NavMenuItem> getDropdownMenu() {
        return dropdownMenu;
    }

    public boolean hasIcon() {
        return !TextUtils.isEmpty(icon);
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public boolean hasMenu() {
        return dropdownMenu != null && !dropdownMenu.isEmpty();
    }

    public boolean isRemoteIcon() {
        return icon != null && (icon.startsWith("http://") || icon.startsWith("https://"));
    }

    public static final class Builder {
        private final NavbarItem item = new NavbarItem();

        public Builder icon(String icon) {
            item.icon = icon;
            return this;
        }

        public Builder title(String title) {
            item.title = title;
            return this;
        }

        public Builder eventID(String eventID) {
            item.eventID = eventID;
            return this;
        }

        public NavbarItem build() {
            return item;
        }
    }
}
