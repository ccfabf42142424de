/*
 * Roboto button that applies TextAffixHelper affixes from the layout attributes at construction
 * and reapplies the Roboto typeface whenever the input type changes.
 */
package com.dalveren.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.devspark.robototextview.RobotoTypefaces;
import com.devspark.robototextview.widget.RobotoButton;

public class MitraButton extends RobotoButton {
    public MitraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Runs once from the constructor, after the base class has read its own attributes.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TextAffixHelper.applyAffixes(this, context, attrs);
    }

    /**
     * RobotoTypefaces.setUpTypeface is applied only after super.setInputType has handled the new type.
     */
    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        RobotoTypefaces.setUpTypeface(this, 4);
    }
}
