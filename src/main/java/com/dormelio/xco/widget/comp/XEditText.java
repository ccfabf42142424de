package com.dormelio.xco.widget.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Input field of the transfer widget; UtilXCO styles and configures it. */
public class XEditText extends EditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
