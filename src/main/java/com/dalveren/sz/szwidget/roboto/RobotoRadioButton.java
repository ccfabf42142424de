/*
 * Subclass of AppCompatRadioButton with only a protected no-argument constructor.
 */
package com.dalveren.sz.szwidget.roboto;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RobotoRadioButton extends AppCompatRadioButton {
    protected RobotoRadioButton() {
        super(null);
    }
}
