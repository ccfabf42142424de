package com.dalveren.app.react.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * A passcode input in a dialog: the number of digits and an optional extra button.
 */
public class NumericInputData extends JsonModel {
    private int numberOfDigits;
    private ButtonData button;

    public int getNumberOfDigits() {
        return numberOfDigits;
    }

    public ButtonData getButton() {
        return button;
    }
}
