/*
 * ConstraintLayout around a single phone edit field. Clearing focus, the focus listener, and
 * reading and writing the number are all passed on to that field.
 */
package com.dalveren.widget.phone;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.widget.MitraEditText;

public class MitraPhoneInputView extends ConstraintLayout {

    public MitraEditText phoneEditText;

    protected MitraPhoneInputView() {
        super(null);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        phoneEditText.clearFocus();
    }

    /**
     * Get the phone number input
     *
     * @return the phone number input
     */
    public String getPhoneNumberInput() {
        // A null Editable is read as "".
        return phoneEditText.getText() == null ? "" : phoneEditText.getText().toString();
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // The listener goes on the edit field instead of this container, so it reports the field's
        // focus changes.
        phoneEditText.setOnFocusChangeListener(listener);
    }

    public void setPhoneNumber(String phoneNumber) {
        phoneEditText.setText(phoneNumber);
    }

}
