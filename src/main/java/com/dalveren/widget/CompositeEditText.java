/*
 * Wraps a MitraEditText inside a ConstraintLayout row with a leading pre-text, a trailing arrow
 * icon, a divider line, an error line and a separate hint view. Focus events from the row itself
 * and from the inner field both feed updateFocusState. That method colors and resizes the divider
 * (error first, then focus, else idle) and records the latest value in the shared focused field.
 * Errors are applied later: setError posts updateError onto the error view's queue. The text and
 * focus listeners are installed on attach and removed on detach, where detachCallback is also
 * released.
 */
package com.dalveren.widget;

import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.utils.DensityUtils;
import com.dalveren.utils.KeyboardUtils;
import com.dalveren.utils.ViewUtils;

public class CompositeEditText extends ConstraintLayout implements EditTextProvider {
    /**
     * When false, updateError and the error and focus branches of updateFocusState leave the
     * divider color alone; the idle branch of updateFocusState still recolors it.
     */
    public boolean dividerEnabled;
    public TextView errorTextView;
    public View dividerView;
    public TextView hintTextView;
    public ImageView arrowIcon;
    public MitraEditText editText;
    public TextView preTextView;

    /**
     * Last text passed to setText; typed edits do not update it, so it can differ from getText().
     */
    public CharSequence inputText;
    public TextWatcher textWatcher;
    private TextWatcher hintTextWatcher;
    public InverseBindingListener valueChangeListener;
    public int inputType;
    public ErrorVisibleListener errorVisibleListener;
    /**
     * Gates both error and focus highlighting in updateFocusState: with it false the divider
     * always takes the idle color and 0.5dp height, and focus is never requested.
     */
    public boolean active;
    /**
     * Focus value from the previous updateFocusState call, compared with the new value to detect a
     * change from unfocused to focused.
     */
    public boolean focused;
    public DetachCallback detachCallback;

    protected CompositeEditText() {
        super(null);
    }

    @ColorInt
    public final int resolveColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Passes false, so the outcome depends only on whether the inner field holds focus
     * (shouldFocus falls back to isEditFocused); this also resets the stored focused flag to
     * false.
     */
    private void onEditFocusChanged(View v, boolean hasFocus) {
        updateFocusState(false);
    }

    /**
     * Runs on the error view's queue (see setError). visibilityChanged is true only when a visible
     * error is being cleared, so errorVisibleListener fires when the error hides, not when it
     * first appears or its text changes.
     */
    private void updateError(CharSequence msg) {
        boolean visibilityChanged = errorTextView.getVisibility() == VISIBLE
                && TextUtils.isEmpty(msg);
        if (!TextUtils.isEmpty(msg)) {
            errorTextView.setVisibility(VISIBLE);
            errorTextView.setText(msg);
            if (dividerEnabled) {
                dividerView.setBackgroundColor(resolveColor(ButtonResources.colorError));
            }
        } else {
            errorTextView.setVisibility(GONE);
            errorTextView.setText("");
            if (dividerEnabled) {
                // After clearing, the divider takes the focused color if the row or field still
                // has focus and the row is active, otherwise the plain divider color.
                dividerView.setBackgroundColor(resolveColor(shouldFocus(focused) && active
                        ? ButtonResources.colorFocused : ButtonResources.colorDivider));
            }
        }
        if (visibilityChanged) {
            if (errorVisibleListener != null) {
                errorVisibleListener.onChange();
            }
        }
    }

    public ImageView getArrowIcon() {
        return arrowIcon;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    public TextView getEditTextView() {
        return editText;
    }

    public CharSequence getError() {
        return errorTextView.getText();
    }

    public TextView getErrorTextView() {
        return errorTextView;
    }

    @Override
    public View getFocusView() {
        return editText;
    }

    public CharSequence getInputText() {
        return inputText;
    }

    /**
     * Substitutes an empty string so callers never receive null.
     */
    public CharSequence getText() {
        return editText.getText() == null ? "" : editText.getText();
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Priority is error, then focus, then idle. Example: if the row is active, dividerEnabled is
     * true and an error is shown, the divider gets the error color at 2dp even while focused. With
     * no error but focus, it gets the focus color at 2dp plus a focus request and the keyboard.
     * Otherwise it gets the divider color at 0.5dp.
     */
    public final void updateFocusState(boolean focused) {
        if (hasErrorText() && active && dividerEnabled) {
            dividerView.setBackgroundColor(resolveColor(ButtonResources.colorError));
            setDividerHeight(2);
        } else if (shouldFocus(focused) && active) {
            if (dividerEnabled) {
                dividerView.setBackgroundColor(
                        resolveColor(ButtonResources.colorFocused));
                setDividerHeight(2);
            }
            // Only an enabled field that lacks focus is focused, so repeated calls do not reshow
            // the keyboard.
            if (editText.isEnabled() && !editText.hasFocus()) {
                editText.requestFocus();
                KeyboardUtils.showKeyboard(editText);
            }
        } else {
            dividerView.setBackgroundColor(resolveColor(ButtonResources.colorDivider));
            setDividerHeight(0.5F);
        }
        // A click is performed only when the value changes from unfocused to focused, so the row's
        // click listener runs once per focus gain.
        if (focused && !this.focused) {
            performClick();
        }
        this.focused = focused;

        // Reports the row's own focus listener with the value just stored, not with the inner
        // field's focus.
        if (getOnFocusChangeListener() != null) {
            getOnFocusChangeListener().onFocusChange(this, this.focused);
        }
    }

    public boolean isEditFocused() {
        // A disabled field cannot hold focus, so the row's own focus state stands in for it.
        return editText.isEnabled() ? editText.hasFocus() : super.hasFocus();
    }

    public boolean hasErrorText() {
        return !TextUtils.isEmpty(errorTextView.getText());
    }

    private void setDividerHeight(float height) {
        ViewGroup.LayoutParams layoutParams = dividerView.getLayoutParams();
        // Height is given in dp and converted to pixels: 2 for the highlighted line, 0.5 for the
        // idle one.
        layoutParams.height = DensityUtils.dpToPx(height);
        dividerView.setLayoutParams(layoutParams);
    }

    private void setErrorTvHorizontalPadding(int padding) {
        errorTextView.setPadding(padding, errorTextView.getPaddingTop(), padding, errorTextView.getPaddingBottom());
    }

    public final boolean shouldFocus(boolean focused) {
        return focused || isEditFocused();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Installed here and removed in onDetachedFromWindow, so both listeners act only while
        // attached; this focus listener replaces one set earlier through
        // setOnEditFocusChangeListener.
        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(this::onEditFocusChanged);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.removeTextChangedListener(textWatcher);
        // Clearing the field's focus listener also drops one installed by
        // setOnEditFocusChangeListener.
        editText.setOnFocusChangeListener(null);
        if (null != detachCallback) {
            detachCallback.release();
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The row's own focus change drives the same update as the inner field's focus change.
        updateFocusState(gainFocus);
    }

    public final void setLeftMargin(View view, int leftMargin) {
        // The cast requires the view to be laid out by a ConstraintLayout; any other LayoutParams
        // type throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(leftMargin, layoutParams.topMargin,
                layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public void setError(@StringRes int id) {
        setError(getContext().getString(id));
    }

    /**
     * goneLeftMargin only takes effect while the view that the field's left edge is constrained to
     * is GONE.
     */
    public void setGoneMarginLeft(int margin) {
        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
        layoutParams.goneLeftMargin = margin;
        editText.setLayoutParams(layoutParams);
    }

    public void setGoneMarginRight(int margin) {
        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
        layoutParams.goneRightMargin = margin;
        editText.setLayoutParams(layoutParams);
    }

    public void setHint(String hint) {
        // Right- or end-aligned fields show the hint in hintTextView instead of the field's own
        // hint. Example: gravity END | CENTER_VERTICAL masks to END and takes this branch; START
        // goes to the else branch and editText.setHint.
        if ((editText.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
                || (editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            editText.setHint(null);
            hintTextView.setText(hint);
            // Initial visibility matches the current text; the watcher below keeps it in step
            // afterwards.
            hintTextView.setVisibility(TextUtils.isEmpty(getText()) ? View.VISIBLE : View.GONE);
            hintTextView.setGravity(editText.getGravity());
            // Each call replaces the hint watcher registered by the previous one.
            if (hintTextWatcher != null) {
                editText.removeTextChangedListener(hintTextWatcher);
            }
            hintTextWatcher =
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(
                                CharSequence s, int start, int count, int after) {
                            // do nothing
                        }

                        @Override
                        public void onTextChanged(
                                CharSequence s, int start, int before, int count) {
                            if (TextUtils.isEmpty(s)) {
                                getHintView(CompositeEditText.this).setVisibility(View.VISIBLE);
                            } else {
                                getHintView(CompositeEditText.this).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // do nothing
                        }
                    };
            // Added directly rather than in onAttachedToWindow, so it stays registered across
            // detach and reattach.
            addTextWatcher(hintTextWatcher);
        } else {
            hintTextView.setText(null);
            hintTextView.setVisibility(View.GONE);
            editText.setHint(hint);
        }
    }

    /**
     * Applies one value to the outer margins of preTextView and arrowIcon and to the field's gone
     * margins, so the inset holds when the field's constraint target is GONE.
     */
    public void setHorizontalPadding(int value) {
        setLeftMargin(this.preTextView, value);
        setGoneMarginLeft(value);
        setRightMargin(this.arrowIcon, value);
        setGoneMarginRight(value);
    }

    /**
     * Appends rather than replaces: existing filters [A] become [A, filter]. There is no duplicate
     * check, so passing the same filter twice adds it twice.
     */
    public void setInputFilters(@NonNull InputFilter filter) {
        InputFilter[] filters = editText.getFilters();
        if (filters != null && filters.length > 0) {
            InputFilter[] newFts = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFts, 0, filters.length);
            newFts[filters.length] = filter;
            editText.setFilters(newFts);
        } else {
            editText.setFilters(new InputFilter[]{filter});
        }
    }

    public void setInputListener(InputListener listener) {

    }

    public void setInputType(int type) {
        inputType = type;
        ViewUtils.setInputTypeByCode(editText, inputType);
    }

    public void setOnClearClickListener(OnClickListener listener) {
        editText.setOnClearClickListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    public void setOnEditFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setOnErrorVisibleChangeListener(ErrorVisibleListener listener) {
        errorVisibleListener = listener;
    }

    public void setOnValueChangeListener(InverseBindingListener listener) {
        valueChangeListener = listener;
    }

    public void setPreText(CharSequence text) {
        preTextView.setText(text);
    }

    public void setPreTextColor(@ColorInt int color) {
        preTextView.setTextColor(color);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Assigned after setText, so inputText holds the value passed in, not the field's
        // Editable.
        inputText = text;
    }

    public void setTextSize(float textSize) {
        preTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public final void setRightMargin(View view, int rightMargin) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, rightMargin,
                layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public interface InputListener {

    }

    public interface ErrorVisibleListener {

        void onChange();
    }

    @Override
    public void setError(CharSequence errorMsg) {
        // Posted to the error view's queue, so getError and hasErrorText return the previous text
        // until the post runs.
        errorTextView.post(() -> updateError(errorMsg));
    }

    /**
     * Static accessor that the hint watcher uses to reach the enclosing row's hintTextView.
     */
    public static TextView getHintView(CompositeEditText compositeEditText) {
        return compositeEditText.hintTextView;
    }
}
