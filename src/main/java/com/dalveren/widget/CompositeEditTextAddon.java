/*
 * Builds a labeled input row from an inflated layout: a title with an optional icon and right-hand
 * title, a pre-text, a MitraEditText, an arrow icon, a divider and an error line. The constructor
 * calls initAttributes. That method inflates the layout, looks up each child view, reads the XML
 * attributes with defaults taken from the inflated views, applies them and ends with setEditable.
 * While the row is attached, editTextWatcher forwards each edit to inputListener, clears a
 * title-type error when the text really changes, records inputText and notifies the data-binding
 * listener. Errors are shown on a later post and, depending on their type, recolor the title or
 * the input text.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.dalveren.apc.ui.StyleableIds;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.utils.DensityUtils;
import com.dalveren.utils.KeyboardUtils;
import com.dalveren.utils.ViewUtils;

public class CompositeEditTextAddon extends ConstraintLayout implements EditTextProvider {
    /**
     * Set false by the constructor; updateFocus skips focusing for an error only while this is
     * true.
     */
    public boolean highlightEnabled;
    /**
     * Title and input colors captured from the attributes in initAttributes; updateTextColors
     * restores them after an error is cleared.
     */
    public int titleTextColor;
    public int editTextColor;
    /**
     * Last type passed to setErrorType: 1 marks the title and 2 marks the input text. The watcher
     * clears an error automatically only for type 1.
     */
    public int errorType;
    public TextView errorTextView;
    public View dividerView;
    public ImageView arrowIcon;
    public MitraEditText editText;
    public TextView preTextView;
    /**
     * Last known text, set by setText and by the watcher after each edit; afterTextChanged
     * compares against it to detect a real change.
     */
    public CharSequence inputText;
    public TextChangeListener inputListener;
    public int inputType;
    public InverseBindingListener valueChangeListener;
    /**
     * Works with displayOnly: the field is enabled and focusable only when editable is true and
     * displayOnly is false (see setDisplayOnly).
     */
    public boolean editable;
    public boolean displayOnly;
    /**
     * Kept so that setDisplayOnly can bring the arrow back when display-only mode is turned off.
     */
    public boolean arrowVisible;
    public TextView titleView;
    public ImageView titleIconView;
    public TextView rightTitleView;
    @Nullable
    public CompositeEditTextAddon.ErrorVisibleCallback errorVisibleListener;

    public final TextWatcher editTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (inputListener != null) {
                inputListener.onTextChange(s.toString());
            }
        }

        public void afterTextChanged(Editable s) {
            // Example: with errorType 1, inputText "ab" and new text "abc", the error is cleared;
            // the same text, or errorType 2, keeps it. The comparison needs the old inputText, so
            // it must come before the assignment below.
            if (!TextUtils.equals(s, inputText) && errorType == 1) {
                setError(null);
            }

            // Stored as a String copy rather than the live Editable, so later edits do not change
            // it.
            inputText = s != null ? s.toString() : null;
            if (valueChangeListener != null) {
                valueChangeListener.onChange();
            }

        }
    };

    /**
     * Defaults are set before initAttributes, which reads the remaining state from XML and applies
     * it.
     */
    public CompositeEditTextAddon(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightEnabled = false;
        errorType = 0;
        displayOnly = false;
        initAttributes(context, attrs);
    }

    @ColorInt
    public final int resolveColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    @NonNull
    public final String resolveString(@StringRes int strId) {
        return getContext().getString(strId);
    }

    /**
     * Forwards the inner field's real focus value; the row's onFocusChanged passes the row's own
     * value instead.
     */
    private void onEditFocusChanged(View view, boolean hasFocus) {
        updateFocus(hasFocus);
    }

    private void showError(CharSequence msg) {
        // True only when a visible error is being cleared, so errorVisibleListener fires when the
        // error hides, not when it shows.
        boolean visibilityChanged = errorTextView.getVisibility() == VISIBLE
                && TextUtils.isEmpty(msg);
        if (!TextUtils.isEmpty(msg)) {
            errorTextView.setVisibility(VISIBLE);
            // Showing an error here leaves the colors and errorType unchanged; setErrorWithType is
            // the path that recolors.
            errorTextView.setText(msg);
        } else {
            errorTextView.setVisibility(GONE);
            errorTextView.setText("");
            // Colors are restored on clear, but errorType keeps its last value.
            updateTextColors();
        }

        if (visibilityChanged && errorVisibleListener != null) {
            errorVisibleListener.onChange();
        }

    }

    private void showErrorWithType(CharSequence msg, int type) {
        boolean visibilityChanged = errorTextView.getVisibility() == VISIBLE
                && TextUtils.isEmpty(msg);
        if (!TextUtils.isEmpty(msg)) {
            errorTextView.setVisibility(VISIBLE);
            errorTextView.setText(msg);
            setErrorType(type);
        } else {
            errorTextView.setVisibility(GONE);
            errorTextView.setText("");
            updateTextColors();
        }

        if (visibilityChanged && errorVisibleListener != null) {
            errorVisibleListener.onChange();
        }

    }

    // Restores the normal title and input colors after an error is cleared
    public final void updateTextColors() {
        titleView.setTextColor(titleTextColor);
        // A display-only field keeps the disabled text color set by setDisplayOnly.
        if (!displayOnly) {
            editText.setTextColor(editTextColor);
        }
    }

    private void setDividerHeight(float height) {
        ViewGroup.LayoutParams layoutParams = dividerView.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(height);
        dividerView.setLayoutParams(layoutParams);
    }

    /**
     * Inflates with this row as the attached parent, so the child views become its children and
     * initAttributes can find them by id.
     */
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(UiLayouts.viewCompositeEditTextAddon, this);
    }

    public void setArrowVisible(boolean visible) {
        arrowVisible = visible;
        arrowIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    @NonNull
    public ImageView getArrowIcon() {
        return arrowIcon;
    }

    @Override
    @NonNull
    public EditText getEditText() {
        return editText;
    }

    @NonNull
    public TextView getEditTextView() {
        return editText;
    }

    public void setEditTextSize(float textSize) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Nullable
    public CharSequence getError() {
        return errorTextView.getText();
    }

    @Override
    @NonNull
    public View getFocusView() {
        return editText;
    }

    @Nullable
    public CharSequence getInputText() {
        return this.inputText;
    }

    @NonNull
    public CharSequence getText() {
        // Returns the field's Editable itself, which reflects later edits.
        return editText.getText();
    }

    @NonNull
    public ImageView getTitleIconView() {
        return titleIconView;
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public final void updateFocus(boolean focused) {
        // Focusing is skipped only when an error is shown, the row is editable and highlighting is
        // on. Otherwise an editable row that has focus moves the caret to the end and pulls focus
        // and the keyboard into the field.
        if (!hasErrorText() || !editable || !highlightEnabled) {
            if (shouldFocus(focused) && editable) {
                editText.setSelection(editText.getText().length());
                // Only an enabled field that lacks focus is focused, so repeated calls leave the
                // keyboard alone.
                if (editText.isEnabled() && !editText.hasFocus()) {
                    editText.requestFocus();
                    KeyboardUtils.showKeyboard(editText);
                }
            }
        }

        // Reports the value passed in, which is the row's or the field's focus depending on the
        // caller.
        if (getOnFocusChangeListener() != null) {
            getOnFocusChangeListener().onFocusChange(this, focused);
        }

    }

    public boolean isEditFocused() {
        // A disabled field cannot hold focus, so the row's own focus state stands in for it.
        return editText.isEnabled() ? editText.hasFocus() : super.hasFocus();
    }

    public boolean hasErrorText() {
        return !TextUtils.isEmpty(errorTextView.getText());
    }

    /**
     * Display-only overrides editable: each enable and focus flag is !displayOnly && editable.
     * Example: editable true and displayOnly true give a disabled, unfocusable field in the
     * disabled text color, with the arrow hidden.
     */
    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
        setEnabled(!displayOnly);
        setFocusable(!displayOnly && editable);
        setFocusableInTouchMode(!displayOnly && editable);
        editText.setEnabled(!displayOnly && editable);
        editText.setFocusable(!displayOnly && editable);
        editText.setFocusableInTouchMode(!displayOnly && editable);
        editText.setTextColor(!displayOnly ? editTextColor : ContextCompat.getColor(getContext(), ButtonResources.colorTextDisabled));
        arrowIcon.setVisibility((displayOnly || !arrowVisible) ? GONE : VISIBLE);
    }

    /**
     * Ignores displayOnly, so setEditable(true) after setDisplayOnly(true) re-enables the field;
     * setDisplayOnly must run after it to keep display-only mode. The stored inputType is
     * reapplied to the field at the end.
     */
    public void setEditable(boolean isEditable) {
        editable = isEditable;
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        editText.setEnabled(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        setInputType(inputType);
    }

    /**
     * A selectable row is picked by tapping it: taps on the inner field reach the row's click
     * listener.
     */
    public void setSelectable(boolean selectable) {
        // The field's own click and long-click handling is turned off so that taps fall through;
        // passing false reverses both.
        setClickable(selectable);
        editText.setClickable(!selectable);
        editText.setLongClickable(!selectable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher runs only while the row is attached, so the setText call in initAttributes,
        // which runs before attach, fires no listeners.
        editText.addTextChangedListener(editTextWatcher);
        editText.setOnFocusChangeListener(this::onEditFocusChanged);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.removeTextChangedListener(editTextWatcher);
        editText.setOnFocusChangeListener(null);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Row focus feeds updateFocus with the row's value; field focus arrives through
        // onEditFocusChanged.
        updateFocus(gainFocus);
    }

    public void setError(@StringRes int strId) {
        this.setError(this.resolveString(strId));
    }

    public void setErrorType(int type) {
        // Type 1 recolors the title and type 2 the input text; any other value only records the
        // type. errorType is stored in every case.
        if (type == 1) {
            titleView.setTextColor(resolveColor(ButtonResources.colorErrorText));
        } else if (type == 2) {
            editText.setTextColor(resolveColor(ButtonResources.colorErrorText));
        }

        errorType = type;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Appends rather than replaces: existing filters [A] become [A, filter]. There is no duplicate
     * check, so adding the same filter twice stacks it.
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

    public void setInputListener(TextChangeListener listener) {
        this.inputListener = listener;
    }

    public void setInputType(int type) {
        // Applied to the field first and then stored, so setEditable can reapply the same type
        // later.
        editText.setInputType(type);
        inputType = type;
    }

    public void setOnClearClickListener(OnClickListener listener) {
        editText.setOnClearClickListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // For an editable row the call is ignored and any earlier listener stays; otherwise the
        // listener is wrapped in ClickDebouncer before registering.
        if (!editable) {
            super.setOnClickListener(new ClickDebouncer(listener));
        }
    }

    public void setOnEditFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setOnErrorVisibleChangeListener(CompositeEditTextAddon.ErrorVisibleCallback listener) {
        this.errorVisibleListener = listener;
    }

    public void setOnValueChangeListener(InverseBindingListener listener) {
        this.valueChangeListener = listener;
    }

    public void setPreText(CharSequence text) {
        preTextView.setText(text);
    }

    public void setPreTextColor(@ColorInt int color) {
        preTextView.setTextColor(color);
    }

    public void setPreTextSize(float textSize) {
        preTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setPreTextVisible(boolean isVisible) {
        preTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setRightTitle(@StringRes int strId) {
        this.setRightTitle(this.resolveString(strId));
    }

    public void setRightTitleVisible(boolean isVisible) {
        rightTitleView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Moves the caret to the end; setting null leaves an empty Editable, so the length is 0.
        editText.setSelection(editText.getText().length());
        // Assigned last, so inputText ends as the passed value even though the watcher, if
        // attached, has just set it from the Editable.
        inputText = text;
    }

    public void setTitle(@StringRes int strId) {
        this.setTitle(this.resolveString(strId));
    }

    public void setTitleIcon(@NonNull Drawable drawable) {
        titleIconView.setBackground(drawable);
    }

    public void setTitleIconClickListener(OnClickListener listener) {
        // Wrapped in ClickDebouncer, as the row's own click listener is.
        titleIconView.setOnClickListener(new ClickDebouncer(listener));
    }

    public void setTitleIconVisible(boolean isVisible) {
        titleIconView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTitleVisible(boolean isVisible) {
        titleView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public final boolean shouldFocus(boolean focused) {
        return focused || isEditFocused();
    }

    @Override
    public void setError(CharSequence msg) {
        this.errorTextView.post(() -> showError(msg));
    }

    public void setErrorWithType(CharSequence msg, int type) {
        // Posted like setError; the type is applied only for a non-empty message, and clearing
        // restores the default colors.
        this.errorTextView.post(() -> showErrorWithType(msg, type));
    }

    public void setRightTitle(String title) {
        rightTitleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.inflateLayout(context);
        titleView = findViewById(UiIds.tvTitle);
        titleIconView = findViewById(UiIds.ivTitleIcon);
        rightTitleView = findViewById(UiIds.tvRightTitle);
        preTextView = findViewById(UiIds.tvPreText);
        editText = findViewById(UiIds.etInput);
        arrowIcon = findViewById(UiIds.ivArrow);
        dividerView = findViewById(UiIds.vDivider);
        errorTextView = findViewById(UiIds.tvError);
        this.setClickable(true);
        // Most defaults below are taken from the freshly inflated views, so an absent attribute
        // keeps the layout's own value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.compositeEditTextAttrs);
        String titleText = typedArray.getString(StyleableIds.title);
        this.titleTextColor = typedArray.getColor(StyleableIds.titleColor, titleView.getCurrentTextColor());
        float titleTextSize = typedArray.getDimension(StyleableIds.titleSize, titleView.getTextSize());
        // Title visibility defaults to whether title text was given; icon visibility likewise
        // defaults to whether a drawable was given.
        boolean titleTextVisible = typedArray.getBoolean(StyleableIds.titleVisible, !TextUtils.isEmpty(titleText));
        Drawable titleIcon = typedArray.getDrawable(StyleableIds.titleIcon);
        boolean titleIconVisible = typedArray.getBoolean(StyleableIds.titleIconVisible, titleIcon != null);
        String rightTitleText = typedArray.getString(StyleableIds.rightTitle);
        int rightTitleColor = typedArray.getColor(StyleableIds.rightTitleColor, rightTitleView.getCurrentTextColor());
        float rightTitleTextSize = typedArray.getDimension(StyleableIds.rightTitleSize, rightTitleView.getTextSize());
        boolean rightTitleTextVisible = typedArray.getBoolean(StyleableIds.rightTitleVisible, !TextUtils.isEmpty(rightTitleText));
        editable = typedArray.getBoolean(StyleableIds.editable, true);
        String editTextText = typedArray.getString(StyleableIds.text);
        boolean showDivider = typedArray.getBoolean(StyleableIds.dividerVisible, true);
        boolean arrowIconVisible = typedArray.getBoolean(StyleableIds.arrowVisible, false);
        String preTextText = typedArray.getString(StyleableIds.preText);
        float preTextSize = typedArray.getDimension(StyleableIds.preTextSize, preTextView.getTextSize());
        boolean preTextVisible = typedArray.getBoolean(StyleableIds.preTextVisible, !TextUtils.isEmpty(preTextText));
        // Input text size defaults to the pre-text size, not the field's own size.
        float editTextSize = typedArray.getDimension(StyleableIds.textSize, preTextSize);
        // -1 means no limit: a LengthFilter is added below only for a positive value.
        int maxLength = typedArray.getInt(StyleableIds.maxLength, -1);
        int maxLines = typedArray.getInt(StyleableIds.maxLines, 3);
        // -1 marks an absent attribute, in which case the state id is derived below.
        int stateId = typedArray.getResourceId(StyleableIds.stateId, -1);
        boolean saveEnabled = typedArray.getBoolean(StyleableIds.saveEnabled, true);
        String hint = typedArray.getString(StyleableIds.hint);
        boolean needShowClearIcon = typedArray.getBoolean(StyleableIds.showClearIcon, true);
        this.inputType = typedArray.getInt(StyleableIds.inputType, InputType.TYPE_CLASS_TEXT);
        int imeOptions = typedArray.getInt(StyleableIds.imeOptions, EditorInfo.IME_ACTION_NONE);
        int preTextColor = typedArray.getColor(StyleableIds.preTextColor, preTextView.getCurrentTextColor());
        this.editTextColor = typedArray.getColor(StyleableIds.textColor, editText.getCurrentTextColor());
        int textGravity = typedArray.getInt(StyleableIds.gravity, Gravity.CENTER);
        GravityUtil.applyGravity(editText, textGravity);
        // Recycled once every value has been read; nothing below uses the TypedArray.
        typedArray.recycle();
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setVisibility(titleTextVisible ? VISIBLE : GONE);
        setTitle(titleText);
        titleIconView.setVisibility(titleIconVisible ? VISIBLE : GONE);
        if (titleIcon != null) {
            setTitleIcon(titleIcon);
        }

        rightTitleView.setTextColor(rightTitleColor);
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTitleTextSize);
        rightTitleView.setVisibility(rightTitleTextVisible ? VISIBLE : GONE);
        setRightTitle(rightTitleText);
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);
        setArrowVisible(arrowIconVisible);
        preTextView.setTextColor(preTextColor);
        preTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, preTextSize);
        preTextView.setVisibility(preTextVisible ? VISIBLE : GONE);
        setPreText(preTextText);
        // Runs before attach, so editTextWatcher is not yet registered and no listeners fire.
        setText(editTextText);
        editText.setTextColor(editTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setMaxLines(maxLines);
        editText.setImeOptions(imeOptions);
        TextAffixHelper.applyAffixes(preTextView, context, attrs);
        if (maxLength > 0) {
            this.setInputFilters(new InputFilter.LengthFilter(maxLength));
        }

        if (stateId != -1) {
            editText.setStateId(stateId);
        } else {
            // Without an explicit state id, one is combined from this row's id and the field's id.
            editText.setStateId(ViewUtils.combineHash(getId(), editText.getId()));
        }

        editText.setSaveEnabled(saveEnabled);
        setHint(hint);
        editText.setNeedShowClearIcon(needShowClearIcon);
        // Called last so that enabling, focusability and the stored inputType are applied after
        // every other setting.
        setEditable(editable);
    }

    public interface TextChangeListener {
        /**
         * Called with the field's text as a String on each change while the row is attached.
         */
        void onTextChange(String text);
    }

    public interface ErrorVisibleCallback {
        void onChange();
    }
}
