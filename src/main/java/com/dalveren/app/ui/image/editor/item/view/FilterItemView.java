/*
 * Shows one FilterItem as an icon and keeps the bound item so it can be read back later.
 */
package com.dalveren.app.ui.image.editor.item.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalveren.app.ui.image.editor.item.data.FilterItem;

public class FilterItemView extends RelativeLayout {

    public ImageView icon;
    public FilterItem data;

    public FilterItemView(Context context) {
        super(context);
    }

    public FilterItem getData() {
        return data;
    }

    /**
     * icon must already be assigned, which the inflated subclass does in onViewChanged; on a bare
     * FilterItemView it stays null.
     */
    public void setData(FilterItem filterItem) {
        data = filterItem;

        // The item's index is used as the drawable resource id.
        icon.setImageResource(filterItem.getIndex());
    }

    /**
     * Empty hook, called by the inflated subclass after it looks up its child views.
     */
    public void reset() {
    }
}
