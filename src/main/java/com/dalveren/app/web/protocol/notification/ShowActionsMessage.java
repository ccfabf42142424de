/*
 * Describes an action sheet as a title, which defaults to empty, plus a list of items that each
 * have a title and an int type. getActionString copies the item titles, in list order, into an
 * array for display.
 */
package com.dalveren.app.web.protocol.notification;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

public class ShowActionsMessage {
    private static final String TAG = "ShowActionsMessage";

    public static class ActionSheetItem {
        public String title;
        public int type;

        private String getTitle() {
            return title;
        }
    }

    private String sheetTitle = "";
    private List<ActionSheetItem> items;

    /**
     * Returns null rather than an empty array when the list is null or empty. For three items it
     * fills indexes 0, 1 and 2, and a null title stays null in its slot.
     */
    @Nullable
    public CharSequence[] getActionString() {
        if (items != null && !items.isEmpty()) {
            CharSequence[] result = new CharSequence[items.size()];
            int i = 0;
            Iterator<ActionSheetItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                result[i++] = iterator.next().getTitle();
            }
            return result;
        } else {
            return null;
        }
    }

    public String getSheetTitle() {
        return sheetTitle;
    }
}
