/*
 * Collects tooltip settings on a mutable builder. The constructor fills in defaults, and the
 * setters and makePersistent return this so calls can be chained. build copies every field into a
 * TooltipConfig and gives that config to a new Tooltip. Because the config copies the values,
 * changes made to the builder after build do not reach that tooltip.
 */
package com.dalveren.design.tooltip;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.Px;

public final class TooltipBuilder {
    public final View anchor;
    @ColorInt
    public int backgroundColor;
    @ColorInt
    public int shadowColor;
    @Px
    public int arrowSize;
    public int gravity;
    public String text;
    public long displayDuration;
    public long fadeDuration;
    public boolean persistent;
    public TooltipCallback listener;

    public TooltipBuilder(View anchor) {
        this.anchor = anchor;
        // The constructor sets these defaults: a fixed background color, a shadow color with alpha
        // 150 of 255, empty text, a displayDuration of 5000 and a fadeDuration of 900. Java
        // defaults leave arrowSize at 0, persistent at false and listener at null.
        this.backgroundColor = Color.parseColor("#EE4D2D");
        this.shadowColor = Color.argb(150, 188, 1, 24);
        this.text = "";
        this.displayDuration = 5000;
        this.fadeDuration = 900;
        // No setter exists for gravity, the colors or the durations. These values change only
        // through direct assignment to the public fields.
        this.gravity = 2;
    }

    @MainThread
    public final Tooltip build() {
        // Every field is read once, at this moment, by the TooltipConfig constructor.
        return new Tooltip(new TooltipConfig(this));
    }

    /**
     * No method clears this flag. Only assigning the public field resets it.
     */
    public final TooltipBuilder makePersistent() {
        this.persistent = true;
        return this;
    }

    public final boolean isPersistent() {
        return this.persistent;
    }

    public final long getDisplayDuration() {
        return this.displayDuration;
    }

    public final TooltipCallback getListener() {
        return this.listener;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final int getShadowColor() {
        return this.shadowColor;
    }

    public final long getFadeDuration() {
        return this.fadeDuration;
    }

    public final int getArrowSize() {
        return this.arrowSize;
    }

    public final View getAnchor() {
        return this.anchor;
    }

    public final String getText() {
        return this.text;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final TooltipBuilder setListener(TooltipCallback listener) {
        this.listener = listener;
        return this;
    }

    public final TooltipBuilder setArrowSize(@Px int arrowSize) {
        this.arrowSize = arrowSize;
        return this;
    }

    public final TooltipBuilder setText(String text) {
        this.text = text;
        return this;
    }
}
