/*
 * One row of the sticker tooltip menu: an id telling the action, its title and its icon.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker;

public class MenuItem {
    private final int id;
    private final String title;
    private final int iconRes;

    public MenuItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    /** The action: 0 sets the sticker's duration, 1 edits a text sticker. */
    public int getType() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
