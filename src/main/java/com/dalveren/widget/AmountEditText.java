/*
 * A compound amount input that inflates its own layout into itself. It then configures a title, an
 * optional prefix, the inner edit field, a container, an error line and a bottom hint from styled
 * XML attributes. The focused flag tracks focus: when the container gains focus, focus moves to
 * the edit field, the keyboard is shown and a click is performed once per transition. Any focus
 * change on the edit field resets the flag. The error line and the bottom hint share one slot, and
 * the hint is hidden while an error shows.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.ViewResIds;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.apc.ui.StyleableIds;
import com.dalveren.utils.KeyboardUtils;
import com.dalveren.utils.TextStyleUtils;
import com.dalveren.utils.ViewUtils;

public class AmountEditText extends ConstraintLayout implements EditTextProvider {
    /**
     * Set to true when the container gains focus and cleared on the next focus loss or edit-field
     * focus change. It ensures performClick fires only on a false-to-true transition.
     */
    public boolean focused;
    public TextView titleTextView;
    public TextView prefixTextView;
    public MitraEditText editText;
    public View containerView;
    public TextView errorTextView;
    public TextView bottomHintView;
    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Any focus change on the inner field, gained or lost, clears the flag without requesting
     * focus or clicking.
     */
    private void onEditFocusChanged(View v, boolean hasFocus) {
        updateFocus(false);
    }

    /**
     * Focus and the keyboard are requested only when the field is enabled and not already focused.
     * Example: with focused false, a call with true clicks and sets the flag, and a second call
     * with true does not click again.
     */
    public final void updateFocus(boolean focus) {
        if (focus && editText.isEnabled() && !editText.hasFocus()) {
            editText.requestFocus();
            KeyboardUtils.showKeyboard(editText);
        }

        if (focus && !focused) {
            performClick();
        }

        focused = focus;
    }

    /**
     * Called from the constructor; it assigns every child field, so it must run before any other
     * method here.
     */
    public final void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this layout, so
        // rootView is this view.
        View rootView = LayoutInflater.from(context)
            .inflate(UiLayouts.amountEditText, this);

        titleTextView = rootView.findViewById(UiIds.titleText);
        prefixTextView = rootView.findViewById(UiIds.preText);
        editText = rootView.findViewById(UiIds.editText);
        containerView = rootView.findViewById(UiIds.container);
        errorTextView = rootView.findViewById(UiIds.errorText);
        bottomHintView = rootView.findViewById(UiIds.bottomHint);
        // Makes the container itself focusable and clickable so that onFocusChanged and
        // performClick reach it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.AmountEditText);
        // Defaults to -1 when no max length is given; only a positive value installs a length
        // filter below.
        int maxChars = ta.getInt(StyleableIds.AmountEditText_maxLength, -1);
        String preText = ta.getString(StyleableIds.AmountEditText_preText);
        String titleText = ta.getString(StyleableIds.AmountEditText_title);
        String editTv = ta.getString(StyleableIds.AmountEditText_editText);
        String editHint = ta.getString(StyleableIds.AmountEditText_editHint);
        // Pixel size falling back to the amountTextSize dimension, applied to both the edit field
        // and the prefix so that they match.
        int size = ta.getDimensionPixelSize(StyleableIds.AmountEditText_textSize,
            getResources().getDimensionPixelSize(ViewResIds.amountTextSize));
        int textStyleType = ta.getInt(StyleableIds.AmountEditText_textStyle, 1);
        boolean containerVisible = ta.getBoolean(StyleableIds.AmountEditText_containerVisible, true);
        int inputTypes = ta.getInt(StyleableIds.AmountEditText_inputType, InputType.TYPE_CLASS_TEXT);
        // Recycled only after every attribute is read; the array must not be used afterward.
        ta.recycle();

        containerView.setVisibility(containerVisible ? VISIBLE : GONE);

        if (maxChars > 0) {
            setInputFilters(new InputFilter.LengthFilter(maxChars));
        }

        setPreTv(preText);
        setTitleTv(titleText);
        editText.setStateId(ViewUtils.combineHash(getId(), editText.getId()));
        setEditHint(editHint);
        setEditTv(editTv);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        TextStyleUtils.applyTextStyle(editText.getEditText(), textStyleType);
        TextStyleUtils.applyTextStyle(prefixTextView, textStyleType);
        editText.setInputType(inputTypes);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Installed on attach rather than in initView and removed on detach, so it exists only
        // while attached. setOnEditFocusChangeListener replaces it until the next attach.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            onEditFocusChanged(v, hasFocus);
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.setOnFocusChangeListener(null);

    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Container focus changes feed updateFocus, and a gain redirects focus into the edit
        // field.
        updateFocus(gainFocus);
    }

    public void setPreText(CharSequence text) {
        prefixTextView.setText(text);
    }

    public void setPreTextColor(@ColorInt int color) {
        prefixTextView.setTextColor(color);
    }

    public void setEditHint(String preText) {
        editText.setHint(preText);
    }

    public void setTitleTv(String preTv) {
        if (TextUtils.isEmpty(preTv)) {
            titleTextView.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(preTv);
        }
    }

    public void setEditTv(String editTv) {
        editText.setText(editTv);
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Only String values equal to "0" or "" match, because equals is called on the literal.
        // They set the hint to "0", and any other text leaves the hint unchanged.
        if ("0".equals(text) || "".equals(text)) {
            editText.setHint("0");
        }
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public int getSelection() {
        return editText.getSelectionStart();
    }

    public void setError(int errRes) {
        setError(getContext().getString(errRes));
    }

    public CharSequence getError() {
        return errorTextView.getText();
    }

    @Override
    public void setError(CharSequence e) {
        // Posted on the title view, so the error is applied on a later main-thread pass. getError
        // called right after may still return the old text.
        titleTextView.post(() -> showError(e));
    }

    public void setBottomHint(CharSequence f) {
        bottomHintView.setText(f);
        updateBottomHintVisibility();
    }

    private void showError(CharSequence e) {
        if (!TextUtils.isEmpty(e)) {
            errorTextView.setVisibility(VISIBLE);
            errorTextView.setText(e);
            updateBottomHintVisibility();
        } else {
            errorTextView.setVisibility(GONE);
            errorTextView.setText("");
            updateBottomHintVisibility();
        }
    }

    public void setPreTv(String preTv) {
        if (TextUtils.isEmpty(preTv)) {
            prefixTextView.setVisibility(GONE);
        } else {
            prefixTextView.setVisibility(VISIBLE);
            prefixTextView.setText(preTv);
        }
    }

    /**
     * An error takes precedence: a visible error always hides the hint. Otherwise the hint shows
     * only when it has text.
     */
    public final void updateBottomHintVisibility() {
        if (errorTextView.getVisibility() == VISIBLE) {
            bottomHintView.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(bottomHintView.getText())) {
                bottomHintView.setVisibility(GONE);
            } else {
                bottomHintView.setVisibility(VISIBLE);
            }
        }
    }

    public void setInputFilters(@NonNull InputFilter inputFilter) {
        // Appends rather than replaces, so filters already on the field, such as the length filter
        // from initView, stay active. Each call adds one more filter.
        InputFilter[] filters = editText.getFilters();
        if (filters != null && filters.length > 0) {
            // Add new filter to input filter array
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = inputFilter;
            editText.setFilters(newFilters);
        } else {
            editText.setFilters(new InputFilter[]{inputFilter});
        }
    }

    @Override
    public View getFocusView() {
        return editText;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    /**
     * Replaces the internal focus listener installed on attach, which is reinstalled on the next
     * attach.
     */
    public void setOnEditFocusChangeListener(View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }
}
