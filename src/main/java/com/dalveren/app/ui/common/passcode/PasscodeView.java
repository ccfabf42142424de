package com.dalveren.app.ui.common.passcode;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Numeric passcode input of a fixed number of digits. When the last digit is typed, the dialog it
 * belongs to (setDialog) is dismissed; getPasscode returns the digits typed.
 */
public class PasscodeView extends LinearLayout {

    private final PasscodeEditText editText;
    private int digitCount = 6;
    private Dialog dialog;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new PasscodeEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digitCount)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == digitCount && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDigitCount(int digitCount) {
        this.digitCount = digitCount;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digitCount)});
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public String getPasscode() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
