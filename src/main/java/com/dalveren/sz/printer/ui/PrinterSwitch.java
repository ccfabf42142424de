/*
 * SwitchCompat whose thumb and track drawables are replaced at construction with fixed resources,
 * overriding any given in layout attributes.
 */
package com.dalveren.sz.printer.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.ixtefen.receiptprintservice.DrawableResourceIds;

/**
 * Switch that always uses its own thumb and track drawables.
 */
public class PrinterSwitch extends SwitchCompat {

    public PrinterSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDrawables();
    }

    /**
     * Runs after the superclass has read the attributes, so these drawables win;
     * Resources.getDrawable(int) applies no theme.
     */
    public final void setupDrawables() {
        Drawable thumbDrawable = getResources().getDrawable(DrawableResourceIds.drawableIdFirst);
        setThumbDrawable(thumbDrawable);
        Drawable trackDrawable = getResources().getDrawable(DrawableResourceIds.drawableIdSecond);
        setTrackDrawable(trackDrawable);
    }
}
