/*
 * Compound view with a prefix label, a hint label and an edit field for a dial code. It inflates
 * its children, fills in the default dial code and wires its listeners. The listener gets
 * onDialCodeInput, or onEmptyInput(false), for each typed change. Losing focus sends
 * onDialCodeChanged, or onEmptyInput(true) when empty. setCountryCode sets suppressNextChange so
 * the watcher skips the one change it causes.
 */
package com.dalveren.widget.phone;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.apc.ui.UiStrings;
import com.dalveren.widget.MitraEditText;
import com.dalveren.widget.MitraTextView;

public class MitraCountryCodeView extends LinearLayout {

    public MitraTextView prefixView;
    public MitraTextView hintView;
    public MitraEditText numberInput;

    /**
     * Mirrors the edit field's focus; notifyDialCodeChanged passes its negation to onEmptyInput.
     */
    public boolean hasFocus;
    /**
     * One-shot flag; the next afterTextChanged clears it and reports nothing.
     */
    public boolean suppressNextChange;

    public OnDialCodeChangeListener dialCodeListener;

    public MitraCountryCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void onContainerClick(View view) {
        // A tap anywhere on the container focuses the edit field.
        numberInput.requestFocus();
    }

    private void onEditFocusChanged(View v, boolean focused) {
        hasFocus = focused;
        if (focused) {
            String phone = numberInput.getText().toString();
            // Moves the caret to the end on focus.
            numberInput.setSelection(phone.length());
        } else {
            // Losing focus reports the final value.
            notifyDialCodeChanged();
        }
    }

    private void setText(String str) {
        numberInput.setText(str);
        // str must be non-null; the caret goes to the end of the new text.
        numberInput.setSelection(str.length());
    }

    public void notifyDialCodeChanged() {
        String phone = numberInput.getText().toString();
        if (dialCodeListener != null) {
            if (!TextUtils.isEmpty(phone)) {
                dialCodeListener.onDialCodeChanged(phone);
            } else {
                // Called from focus loss, hasFocus is already false, so true is passed; called
                // while focused, false is passed.
                dialCodeListener.onEmptyInput(!hasFocus);
            }
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        LinearLayout.inflate(context, UiLayouts.view_country_code, this);
        prefixView = findViewById(UiIds.tv_prefix);
        hintView = findViewById(UiIds.tv_hint);
        numberInput = findViewById(UiIds.et_dial_code);

        // Set before setupListeners runs, so filling in the default fires no watcher callback.
        setText(String.valueOf(getResources().getString(UiStrings.default_dial_code)));
        setupListeners();
    }

    public final void setupListeners() {
        setOnClickListener(this::onContainerClick);

        numberInput.setOnFocusChangeListener(this::onEditFocusChanged);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();

                if (suppressNextChange) {
                    // The flag is cleared even when no listener is set, so it can never swallow a
                    // later user edit.
                    suppressNextChange = false;
                } else if (dialCodeListener != null) {
                    if (!TextUtils.isEmpty(phone)) {
                        dialCodeListener.onDialCodeInput(phone);
                    } else {
                        // When the user empties the field, the listener hears onEmptyInput(false)
                        // and the hint is cleared.
                        dialCodeListener.onEmptyInput(false);
                        hintView.setText("");
                    }
                }
            }
        });
    }

    public void setCountryCode(int code) {
        // the text change made here is not reported to the listener
        suppressNextChange = true;
        hintView.setText("");
        setText(String.valueOf(code));
    }

    public void setHint(int hint) {
        // The hint shows the integer as plain text.
        hintView.setText(String.valueOf(hint));
    }

    public void setOnDialCodeChangeListener(OnDialCodeChangeListener listener) {
        dialCodeListener = listener;
    }

    public void setTextColor(@ColorInt int color) {
        // The hint keeps its own color; only the prefix and input change.
        prefixView.setTextColor(color);
        numberInput.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The size is in pixels and applies to all three texts.
        prefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public interface OnDialCodeChangeListener {
        void onDialCodeChanged(String content);

        void onDialCodeInput(String phone);

        void onEmptyInput(boolean hasFocus);
    }

}
