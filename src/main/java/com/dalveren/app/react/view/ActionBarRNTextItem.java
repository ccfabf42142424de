/*
 * Shows a navbar item as a text label with an optional colour. mText must be looked up, after
 * inflation, before bindData is called.
 */
package com.dalveren.app.react.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalveren.app.ResourceIds;
import com.dalveren.app.react.protocol.NavbarItem;

/**
 * Navbar item shown as a text label
 */
public class ActionBarRNTextItem extends ActionBarRNItem {

    private static final String TAG = "ActionBarRNTextItem";

    public TextView mText;

    public ActionBarRNTextItem(Context context) {
        super(context);
    }

    public void bindData(NavbarItem item) {
        mText.setText(item.getTitle());

        // With no colour given, the layout's default text colour stays; a malformed colour string
        // makes Color.parseColor throw.
        if (!TextUtils.isEmpty(item.getTitleColor())) {
            mText.setTextColor(Color.parseColor(item.getTitleColor()));
        }
    }

    public void onViewInit() {
        this.setBackgroundResource(ResourceIds.itemBackground);
    }
}
