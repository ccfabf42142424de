package com.dalveren.app.react.protocol;

import java.util.List;

/**
 * The React page's navbar: left button, title (or search bar), right buttons, and whether it is
 * drawn over the page (transparent).
 */
public class Navbar {

    private NavbarItem leftItem;
    private String title;
    private String titleColor;
    private SearchBar searchBar;
    private List<NavbarItem> rightItems;
    private boolean transparent;

    public NavbarItem getLeftItem() {
        return leftItem;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    public List<NavbarItem> getRightItems() {
        return rightItems;
    }

    public boolean isTransparent() {
        return transparent;
    }
}
