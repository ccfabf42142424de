/*
 * AppCompat radio button subclass that adds no behavior of its own.
 */
package com.dalveren.widget;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MitraRadioButton extends AppCompatRadioButton {
    protected MitraRadioButton() {
        super(null);
    }
}
