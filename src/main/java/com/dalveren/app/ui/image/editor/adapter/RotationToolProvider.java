/*
 * Supplies the four rotate and flip sub-tools to a SubToolMenuBase ToolSource. All four share
 * FilterType.ROTATE, so they are told apart only by which ItemFlags field their tag sets true:
 * selected for rotate left, locked for rotate right, visible for the horizontal mirror and enabled
 * for the vertical mirror. RotateToolHelper reads these flags in that same order to pick the
 * action, and createView binds each item to a newly inflated FilterItemView.
 */
package com.dalveren.app.ui.image.editor.adapter;

import android.content.Context;
import android.view.View;

import com.ixtefen.imageeditor.filter.FilterType;
import com.dalveren.app.R;
import com.dalveren.app.ui.image.editor.SubToolMenuBase;
import com.dalveren.app.ui.image.editor.item.data.FilterItem;
import com.dalveren.app.ui.image.editor.item.data.ItemFlags;
import com.dalveren.app.ui.image.editor.item.view.FilterItemView;
import com.dalveren.app.ui.image.editor.item.view.InflatedFilterItemView;

import java.util.ArrayList;
import java.util.List;

public class RotationToolProvider implements SubToolMenuBase.ToolSource<FilterItem> {

    /**
     * Order is display order, and createView and getItem index straight into it.
     */
    public List<FilterItem> tools = new ArrayList<>();

    public RotationToolProvider() {

        // The selected flag is what RotateToolHelper treats as a 90 degree turn to the left.
        FilterItem rotateLeft = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.edit_tool_rotateleft)
                .filterType(FilterType.ROTATE)
                .tag(new ItemFlags.ItemFlagsBuilder().selected(true).build())
                .build();
        tools.add(rotateLeft);

        // The locked flag marks the turn to the right.
        FilterItem rotateRight = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.edit_tool_rotateright)
                .filterType(FilterType.ROTATE)
                .tag(new ItemFlags.ItemFlagsBuilder().locked(true).build())
                .build();
        tools.add(rotateRight);

        // The visible flag marks the horizontal mirror.
        FilterItem flipX = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.edit_tool_mirrorhorizontal)
                .filterType(FilterType.ROTATE)
                .tag(new ItemFlags.ItemFlagsBuilder().visible(true).build())
                .build();
        tools.add(flipX);

        // The enabled flag marks the vertical mirror.
        FilterItem flipY = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.edit_tool_mirrorvertical)
                .filterType(FilterType.ROTATE)
                .tag(new ItemFlags.ItemFlagsBuilder().enabled(true).build())
                .build();
        tools.add(flipY);
    }


    @Override
    public View createView(int index, Context context) {
        // A new view is inflated per call, and the item is read from tools by index, so an index
        // outside 0..3 throws IndexOutOfBoundsException.
        FilterItemView itemView = InflatedFilterItemView.create(context);
        itemView.setData(getItem(index, itemView));
        return itemView;
    }

    @Override
    public FilterItem getItem(int index, View convertView) {
        return tools.get(index);
    }

    @Override
    public int getCount() {
        return tools.size();
    }
}
