package com.dormelio.xco.widget.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows an amount with "." between groups of three digits ("1.250.000"); leading zeros are
 * dropped. CardInputFragment removes the dots again before using the amount.
 */
public class AmountTextWatcher implements TextWatcher {
    private final EditText field;

    public AmountTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "").replaceFirst("^0+(?=\\d)", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                formatted.append('.');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            field.removeTextChangedListener(this);
            field.setText(formatted);
            field.setSelection(formatted.length());
            field.addTextChangedListener(this);
        }
    }
}
