/*
 * Button that applies the project's text attributes from XML on top of RobotoButton and keeps the
 * Roboto Regular typeface after input-type changes.
 */
package com.dalveren.biz_upgrade.appupgrade.temp.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.devspark.robototextview.RobotoTypefaces;
import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.app.ui.setting.about.util.AttributeTextHelper;

/**
 * Mitra View, use RobotoButton as the base and apply custom attributes.
 */
public class MitraButton extends RobotoButton {

    /**
     * Only the inflation constructor exists, so the button is created from layouts with an
     * AttributeSet.
     */
    public MitraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        AttributeTextHelper.applyTextAttributes(this, context, attrs);
    }


    @Override
    public void setInputType(int input) {
        super.setInputType(input);
        // TextView.setInputType can switch the typeface, so Roboto Regular is applied again after
        // it.
        RobotoTypefaces.setUpTypeface(this, RobotoTypefaces.TYPEFACE_ROBOTO_REGULAR);
    }
}
