/*
 * Subclass of AppCompatTextView whose constructors all hand their attributes to
 * FontUtils.applyAttributes when not in edit mode.
 */
package com.dalveren.sz.szwidget.roboto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A custom TextView class that applies its custom xml attributes when created outside edit mode
 */
public class RobotoTextView extends AppCompatTextView {
    public RobotoTextView(Context context) {
        // Delegates with null attrs, so FontUtils.applyAttributes receives null for views built in
        // code.
        this(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            FontUtils.applyAttributes(this, context, attrs);
        }
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr goes only to the superclass. FontUtils sees just the raw attrs.
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            FontUtils.applyAttributes(this, context, attrs);
        }
    }

}
