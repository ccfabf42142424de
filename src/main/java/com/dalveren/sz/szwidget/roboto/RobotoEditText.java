/*
 * Subclass of AppCompatEditText that passes its layout attributes to FontUtils when inflated.
 */
package com.dalveren.sz.szwidget.roboto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RobotoEditText extends AppCompatEditText {
    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            // load common attributes
            FontUtils.applyAttributes(this, context, attrs);
        }
    }
}
