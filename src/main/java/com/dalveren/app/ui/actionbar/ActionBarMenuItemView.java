package com.dalveren.app.ui.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One row of a DropdownPopup: an optional icon, the item's title and a divider under it.
 */
public class ActionBarMenuItemView extends LinearLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final View divider;

    public ActionBarMenuItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, 0, padding, 0);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        int iconSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = padding;
        row.addView(iconView, iconParams);
        titleView = new TextView(context);
        titleView.setTextColor(Color.DKGRAY);
        row.addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void bindMenuItem(DropdownPopup.DropdownItem item) {
        titleView.setText(item.getTitle());
    }

    public void setDividerVisibility(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setVisibility(VISIBLE);
    }

    public void loadIconUrl(String url) {
        iconView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(iconView);
    }
}
