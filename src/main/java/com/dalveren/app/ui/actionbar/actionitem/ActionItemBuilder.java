/*
 * Collects the fields of an action bar item through chained setters and passes them all to the
 * ActionBar.ActionBarItem constructor in build. Each setter returns this so calls can be chained.
 * Fields left unset keep their defaults: null strings and references, position -1, and the default
 * action item color.
 */
package com.dalveren.app.ui.actionbar.actionitem;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ColorRes;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.TintedImageView;

public class ActionItemBuilder {
    public String pageId = null;
    /**
     * The default color is read when the builder is created, and setColor simply overwrites it.
     */
    @ColorInt
    public int color = ResourceUtils.getColor(ColorRes.action_item_default);

    public int position = -1;
    public String type;
    public String text;
    public String subtitle;
    public String link;

    public TintedImageView callback;
    public Drawable icon;
    public Info.InfoBuilder trackingInfo;
    public View.OnClickListener clickListener;

    public ActionItemBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Stores its argument in pageId, not in type, and build passes that as the first constructor
     * argument.
     */
    public ActionItemBuilder setType(String pageId) {
        this.pageId = pageId;
        return this;
    }

    /**
     * Stores the title in the type field, which build passes as the third constructor argument.
     */
    public ActionItemBuilder setTitle(String title) {
        this.type = title;
        return this;
    }

    public ActionItemBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ActionItemBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ActionItemBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public ActionItemBuilder setLink(String link) {
        this.link = link;
        return this;
    }

    /**
     * icon, callback, trackingInfo and clickListener have no setter here, so they are passed
     * exactly as assigned directly on the public fields, or null.
     */
    public ActionBar.ActionBarItem build() {
        return new ActionBar.ActionBarItem(pageId, color, type, subtitle, text, link, position,
                icon, callback, trackingInfo, clickListener);
    }
}
