/*
 * Subclass of AppCompatButton with only a protected no-argument constructor.
 */
package com.dalveren.sz.szwidget.roboto;

import androidx.appcompat.widget.AppCompatButton;

public class RobotoButton  extends AppCompatButton {
    protected RobotoButton() {
        super(null);
    }
}
