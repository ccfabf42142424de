/*
 * Supplies a fixed list of six editor tools to a TabScrollView through its TabAdapter interface.
 * The constructor builds each FilterItem with a drawable id, a filter type, a title and a selected
 * flag, and appends them in display order. createItemView inflates one FilterItemView per position
 * and binds it with the item that getItem reads from the public tools list, and getCount reports
 * the size of that same list.
 */
package com.dalveren.app.ui.image.editor.adapter;

import android.content.Context;
import android.view.View;

import com.ixtefen.imageeditor.filter.FilterType;
import com.dalveren.app.R;
import com.dalveren.app.ui.image.editor.TabScrollView;
import com.dalveren.app.ui.image.editor.item.data.FilterItem;
import com.dalveren.app.ui.image.editor.item.view.FilterItemView;
import com.dalveren.app.ui.image.editor.item.view.InflatedFilterItemView;

import java.util.ArrayList;
import java.util.List;

public class DefaultToolProvider implements TabScrollView.TabAdapter<FilterItem> {

    /**
     * List order is display order, and getItem and getCount both read it, so any later change to
     * this public list changes what the tab strip shows.
     */
    public List<FilterItem> tools = new ArrayList<>();

    public DefaultToolProvider() {

        // Added first, so crop sits at position 0.
        FilterItem cropTool = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.ps_tool_crop)
                .filterType(FilterType.CROP)
                .title("Crop")
                .selected(false)
                .build();

        tools.add(cropTool);

        // Brightness, contrast and saturation are built with selected true; crop, blur and
        // rotation are built with selected false.
        FilterItem brightnessTool = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.ps_tool_brightness)
                .filterType(FilterType.BRIGHTNESS)
                .title("Brightness")
                .selected(true)
                .build();
        tools.add(brightnessTool);

        FilterItem contrastTool = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.ps_tool_contrast)
                .filterType(FilterType.CONTRAST)
                .title("Contrast")
                .selected(true)
                .build();
        tools.add(contrastTool);

        FilterItem saturationTool = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.ps_tool_saturation)
                .filterType(FilterType.SATURATION)
                .title("Saturation")
                .selected(true)
                .build();
        tools.add(saturationTool);

        FilterItem blurTool = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.ps_tool_blur)
                .filterType(FilterType.FOCUS_BLUR)
                .title("Blur")
                .selected(false)
                .build();
        tools.add(blurTool);

        // Unlike the other five, this entry sets no filter type and is the only one that calls
        // visible(true).
        FilterItem rotation = new FilterItem
                .FilterItemBuilder()
                .index(R.drawable.ps_tool_rotation)
                .selected(false)
                .title("Rotation")
                .visible(true)
                .build();
        tools.add(rotation);
    }


    @Override
    public View createItemView(int position, Context context) {
        // A fresh view is inflated on every call; no view is reused.
        FilterItemView itemView = InflatedFilterItemView.create(context);
        // getItem ignores its view argument, so passing the new view only fills the signature; an
        // index outside 0..5 throws IndexOutOfBoundsException from the list.
        itemView.setData(getItem(position, itemView));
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
