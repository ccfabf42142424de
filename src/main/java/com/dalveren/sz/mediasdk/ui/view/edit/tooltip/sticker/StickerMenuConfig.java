package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker;

import com.dalveren.sz.mediasdk.sticker.StickerType;

import java.util.LinkedList;

/**
 * Which actions the sticker tooltip offers for a kind of sticker, as codes in menu order: 3 sets
 * the sticker's duration (period) and 2 edits its text. Every call gives a fresh list the caller
 * may consume.
 */
public class StickerMenuConfig {
    public static final int MENU_PERIOD = 3;
    public static final int MENU_EDIT = 2;

    private static final StickerMenuConfig INSTANCE = new StickerMenuConfig();

    public static StickerMenuConfig getInstance() {
        return INSTANCE;
    }

    public LinkedList<Integer> getMenuItems(int stickerType) {
        LinkedList<Integer> items = new LinkedList<>();
        items.add(MENU_PERIOD);
        if (stickerType == StickerType.Text.code) {
            items.add(MENU_EDIT);
        }
        return items;
    }
}
