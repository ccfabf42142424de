/*
 * Renderer used when a SZPickerAdapter is given none: one centred text per row, dark and larger
 * when selected, grey otherwise.
 */
package com.dalveren.sz.szwidget.picker;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.sz.szwidget.Ids;
import com.dalveren.sz.szwidget.Layouts;

public class DefaultPickerRenderer implements PickerRenderer {

    @Override
    public int getLayoutId() {
        return Layouts.picker_item;
    }

    @Override
    public void bind(View itemView, @Nullable String text) {
        itemView.setTag(text);
        TextView textView = itemView.findViewById(Ids.picker_item_text);
        textView.setText(text == null ? "" : text);
    }

    @Override
    public void updateSelection(View itemView, boolean isSelected) {
        TextView textView = itemView.findViewById(Ids.picker_item_text);
        textView.setTextColor(isSelected ? Color.parseColor("#222222") : Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 15);
    }
}
