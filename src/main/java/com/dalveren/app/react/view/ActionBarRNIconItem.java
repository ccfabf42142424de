/*
 * Shows a navbar item as an image: Picasso fetches a remote icon into mIcon, while any other icon
 * name is mapped to a drawable by ReactResourceUtil. mIcon must already be looked up, after
 * inflation, before bindData is called.
 */
package com.dalveren.app.react.view;

import android.content.Context;

import com.dalveren.app.ResourceIds;
import com.dalveren.app.react.protocol.NavbarItem;
import com.dalveren.app.react.util.ReactResourceUtil;
import com.dalveren.app.ui.common.TintedImageView;
import com.squareup.picasso.Picasso;

/**
 * Navbar item shown as an icon, loaded remotely or from local resources
 */
public class ActionBarRNIconItem extends ActionBarRNItem {

    private static final String TAG = "ActionBarRNIconItem";

    public TintedImageView mIcon;

    public ActionBarRNIconItem(Context context) {
        super(context);
    }

    public void bindData(NavbarItem item) {
        if (item.isRemoteIcon()) {
            Picasso.with(this.getContext()).load(item.getIcon()).into(mIcon);
        } else {
            mIcon.setImageResource(ReactResourceUtil.iconRes(item.getIcon()));
        }
    }

    /**
     * Gives the item the shared clickable item background once its views exist.
     */
    public void onViewInit() {
        this.setBackgroundResource(ResourceIds.itemBackground);
    }
}
