/*
 * Subclass of AppCompatButton that passes its layout attributes to FontUtils when inflated.
 */
package com.dalveren.sz.szwidget.roboto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RobotoButton  extends AppCompatButton {
    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            FontUtils.applyAttributes(this, context, attrs);
        }
    }
}
