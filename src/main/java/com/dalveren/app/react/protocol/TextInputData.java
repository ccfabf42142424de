package com.dalveren.app.react.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * A text input in a dialog: placeholder, masked when password, and an optional extra button.
 */
public class TextInputData extends JsonModel {
    private String placeholder;
    private boolean isPassword;
    private ButtonData button;

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public ButtonData getButton() {
        return button;
    }
}
