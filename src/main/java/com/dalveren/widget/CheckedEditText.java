/*
 * Pairs a check box and its label with an AmountEditText, forwarding text, prefix, check and focus
 * calls to those children.
 */
package com.dalveren.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckedEditText extends ConstraintLayout {
    public CheckBox checkBox;
    public AmountEditText amountEditText;
    public MitraTextView checkTextView;

    public String getEditText() {
        return amountEditText.getEditText().getText().toString();
    }

    public void setCheckEditText(CharSequence text) {
        amountEditText.setText(text);
        // Places the cursor after the text: "0" gives 1, "" gives 0, and other text gives its
        // length. The first two cases match only String values.
        if ("0".equals(text)) {
            amountEditText.setSelection(1);
        } else if ("".equals(text)) {
            amountEditText.setSelection(0);
        } else {
            amountEditText.setSelection(text.length());
        }
    }

    protected CheckedEditText() {
        super(null);
    }

    public void setChecked(boolean check) {
        checkBox.setChecked(check);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // The listener goes to the inner edit field and replaces the one AmountEditText installs
        // on attach, until the next attach reinstalls it.
        amountEditText.setOnEditFocusChangeListener(listener);
    }

    public void setCheckText(String t) {
        checkTextView.setText(t);
    }

    public void setPreText(String text) {
        amountEditText.setPreText(text);
    }

    public void setText(CharSequence text) {
        amountEditText.setText(text);
    }

    public void setCheckText(CharSequence text) {
        checkTextView.setText(text);
    }
}
