/*
 * Contract each guide strategy implements: the rows to show, the tap action, and whether the page
 * offers that tap.
 */
package com.dalveren.app.tools.noti.strategy;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface NotiStrategy {
    /**
     * type selects the adapter row: 1 is a title, 2 a text step and 3 an image whose text is a
     * URL.
     */
    class GuideItem {
        public int type;
        public String text;

        public GuideItem(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }

    List<GuideItem> getItems();
    void openGuide(FragmentActivity context);
    boolean isJumpable();
}
