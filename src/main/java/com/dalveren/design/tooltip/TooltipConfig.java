/*
 * An unchangeable snapshot of a TooltipBuilder. The constructor reads each setting through the
 * builder's getters into final fields, and the getters return those fields. The primitive and
 * String values keep the state they had when the config was built. The anchor View and the
 * listener are held by reference, so those objects are still shared with the builder.
 */
package com.dalveren.design.tooltip;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

public final class TooltipConfig {
    public final View anchor;
    @ColorInt
    public final int backgroundColor;
    @ColorInt
    public final int shadowColor;
    @Px
    public final int arrowSize;
    public final int gravity;
    public final String text;
    public final long displayDuration;
    public final long fadeDuration;
    public final boolean persistent;
    public final TooltipCallback listener;

    /**
     * builder must not be null: the first getter call would throw a NullPointerException. The
     * fields are read in an order that does not matter, because each value is independent.
     */
    public TooltipConfig(TooltipBuilder builder) {
        this.anchor = builder.getAnchor();
        this.backgroundColor = builder.getBackgroundColor();
        this.shadowColor = builder.getShadowColor();
        this.text = builder.getText();
        this.displayDuration = builder.getDisplayDuration();
        this.fadeDuration = builder.getFadeDuration();
        this.arrowSize = builder.getArrowSize();
        this.gravity = builder.getGravity();
        this.listener = builder.getListener();
        this.persistent = builder.isPersistent();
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
}
