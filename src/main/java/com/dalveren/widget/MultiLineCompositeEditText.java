/*
 * Wraps a MitraEditText in a ConstraintLayout with a divider, an error label and a separate hint
 * label, and keeps the divider's color and thickness in step with focus and error state. Focus
 * changes arrive from the container through onFocusChanged and from the inner field through the
 * listener installed in onAttachedToWindow. Both paths go through refreshFocusState, which also
 * forwards the result to this view's own focus listener. setError shows or clears the error label,
 * and setHint picks between the field's built-in hint and the separate label based on horizontal
 * gravity. The view fields and flags are read directly, so they must hold their views before any
 * of these methods run.
 */
package com.dalveren.widget;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.utils.KeyboardUtils;

public class MultiLineCompositeEditText extends ConstraintLayout implements EditTextProvider {

  /**
   * Last focus value passed to refreshFocusState; compared with the next value to detect a
   * false-to-true change.
   */
  public boolean focused;
  /**
   * When false, the error label is never shown, and focus neither highlights the divider nor pulls
   * focus into the field.
   */
  public boolean errorEnabled;
  /**
   * Without this flag, refreshFocusState and setError never apply the error or focused divider
   * color.
   */
  public boolean highlightOnFocus;

  public CharSequence inputText;


  public MitraEditText editText;
  public TextWatcher textWatcher;
  /**
   * Watcher registered by setHint for right-aligned hints, kept so a later call can remove it
   * before adding a new one.
   */
  private TextWatcher hintTextWatcher;
  public View dividerView;
  public TextView errorTextView;
  public TextView hintTextView;

  /**
   * Notified at the end of onDetachedFromWindow, after the inner text and focus listeners have
   * been removed.
   */
  public DetachListener detachListener;


  protected MultiLineCompositeEditText() {
    super(null);
  }

  public static TextView getHintTextView(MultiLineCompositeEditText multiLineCompositeEditText) {
    return multiLineCompositeEditText.hintTextView;
  }

  @Override
  public EditText getEditText() {
    return editText;
  }

  public TextView getEditTextView() {
    return editText;
  }

  /**
   * Reads the label's text back; setError resets it to an empty string when clearing.
   */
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

  public CharSequence getText() {
    return editText.getText();
  }

  public void addTextWatcher(TextWatcher textWatcher) {
    editText.addTextChangedListener(textWatcher);
  }

  /**
   * Passes false, so the field's own focus is picked up through isEditTextFocused instead; this
   * also resets focused to false and never triggers performClick.
   */
  private void onEditFocusChange(View view, boolean focus) {
    refreshFocusState(false);
  }

  /**
   * Branches are checked in order. A shown error with errorEnabled and highlightOnFocus wins and
   * draws a 2dp error divider. Otherwise a focused state with errorEnabled gives the 2dp focus
   * divider when highlighting and moves focus and the keyboard into the field, while a focused
   * state without errorEnabled, or no focus at all, gives the 0.5dp plain divider. For example,
   * newFocus true, errorEnabled true, highlightOnFocus false and no error leave the divider
   * unchanged but still request focus for the field.
   */
  public final void refreshFocusState(boolean newFocus) {
    if (hasErrorText() && errorEnabled && highlightOnFocus) {
      dividerView.setBackgroundColor(resolveColor(ButtonResources.colorError));
      setDividerHeight(2F);
    } else if (newFocus || isEditTextFocused()) {
      if (errorEnabled) {
        if (highlightOnFocus) {
          dividerView.setBackgroundColor(resolveColor(ButtonResources.colorFocused));
          setDividerHeight(2F);
        }
        // Skipped for a disabled field or one that already holds focus, so focus is only moved in
        // from the container.
        if (editText.isEnabled() && !editText.hasFocus()) {
          editText.requestFocus();
          KeyboardUtils.showKeyboard(editText);
        }
      } else {
        dividerView.setBackgroundColor(resolveColor(ButtonResources.colorDivider));
        setDividerHeight(0.5F);
      }
    } else {
      dividerView.setBackgroundColor(resolveColor(ButtonResources.colorDivider));
      setDividerHeight(0.5F);
    }
    // Clicks only on a false-to-true change, so repeated true notifications don't click again.
    if (newFocus && !focused) {
      performClick();
    }
    focused = newFocus;
    // Reports the combined state to this container's own focus listener, with this view as the
    // source.
    if (getOnFocusChangeListener() != null) {
      getOnFocusChangeListener().onFocusChange(MultiLineCompositeEditText.this, focused);
    }
  }

  @ColorInt
  public final int resolveColor(@ColorRes int resId) {
    return ContextCompat.getColor(getContext(), resId);
  }

  /**
   * Height is given in dp and converted to pixels; setting the params again makes the new height
   * take part in the next layout.
   */
  private void setDividerHeight(float height) {
    ViewGroup.LayoutParams layoutParams = dividerView.getLayoutParams();
    layoutParams.height = DisplayUtils.dpToPx(height);
    dividerView.setLayoutParams(layoutParams);
  }

  private void setErrorTvHorizontalPadding(int padding) {
    errorTextView
        .setPadding(padding, errorTextView.getPaddingTop(), padding,
            errorTextView.getPaddingBottom());
  }

  /**
   * Gone margins are applied by ConstraintLayout only when the view the field is constrained to is
   * GONE.
   */
  private void setHorizontalPadding(int pad) {
    setGoneStartMargin(editText, pad);
    setGoneEndMargin(editText, pad);
  }

  private void setTextBottomPadding(int padding) {
  }

  /**
   * A disabled field can't hold focus, so the container's own focus is used instead.
   */
  public boolean isEditTextFocused() {
    return editText.isEnabled() ? editText.hasFocus() : super.hasFocus();
  }

  public boolean hasErrorText() {
    return !TextUtils.isEmpty(errorTextView.getText());
  }

  /**
   * Adds textWatcher and the focus listener on each attach; onDetachedFromWindow removes both, so
   * they stay balanced across reattachment.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    editText.addTextChangedListener(textWatcher);
    editText.setOnFocusChangeListener(
        (view, hasFocus) -> MultiLineCompositeEditText.this.onEditFocusChange(view, hasFocus));
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    editText.removeTextChangedListener(textWatcher);
    // Clearing the listener also drops any listener set through setOnEditFocusChangeListener.
    editText.setOnFocusChangeListener(null);
    if (detachListener != null) {
      detachListener.onDetach();
    }
  }

  @Override
  public void onFocusChanged(boolean focus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focus, direction, previouslyFocusedRect);
    refreshFocusState(focus);
  }

  /**
   * Casts the view's layout params, so the view must be a direct child of a ConstraintLayout.
   */
  public final void setGoneStartMargin(View view, int margin) {
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) view.getLayoutParams();
    layoutParams.goneStartMargin = margin;
    view.setLayoutParams(layoutParams);
  }

  public final void setGoneEndMargin(View view, int margin) {
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) view.getLayoutParams();
    layoutParams.goneEndMargin = margin;
    view.setLayoutParams(layoutParams);
  }

  public void setError(@StringRes int resId) {
    setError(getContext().getString(resId));
  }

  @SuppressLint("RtlHardcoded")
  public void setHint(String hint) {
    // The relative mask keeps the layout-direction bit, so RIGHT and END are matched as separate
    // values, while LEFT and START fall to the else branch.
    int horizontalGravity = editText.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    if (horizontalGravity == Gravity.RIGHT || horizontalGravity == Gravity.END) {
      // 文字右对齐时，用单独的 TextView 显示提示
      editText.setHint(null);
      hintTextView.setText(hint);
      // The label starts visible only if the field is empty; after that the watcher below toggles
      // it on each change.
      hintTextView.setVisibility(TextUtils.isEmpty(getText()) ? View.VISIBLE : View.GONE);
      // Copies the field's gravity so the hint lines up where the text will appear.
      hintTextView.setGravity(editText.getGravity());
      // Each call on this branch replaces the previously registered hint watcher, which toggles
      // the hint view.
      if (hintTextWatcher != null) {
        editText.removeTextChangedListener(hintTextWatcher);
      }
      hintTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (TextUtils.isEmpty(s)) {
            getHintTextView(MultiLineCompositeEditText.this).setVisibility(View.VISIBLE);
          } else {
            getHintTextView(MultiLineCompositeEditText.this).setVisibility(View.GONE);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };
      addTextWatcher(hintTextWatcher);
    } else {
      // Switching back to the built-in hint empties and hides the separate label.
      hintTextView.setText(null);
      hintTextView.setVisibility(View.GONE);
      editText.setHint(hint);
    }
  }

  /**
   * Appends to the existing filters instead of replacing them, so each call adds another one; with
   * two length limits in place the shorter one governs.
   */
  public void setInputFilters(@NonNull InputFilter inputFilter) {
    InputFilter[] inputFilters = editText.getFilters();
    if (inputFilters != null && inputFilters.length > 0) {
      InputFilter[] inputFiltersWithLimit = new InputFilter[inputFilters.length + 1];
      System.arraycopy(inputFilters, 0, inputFiltersWithLimit, 0, inputFilters.length);
      inputFiltersWithLimit[inputFilters.length] = inputFilter;
      editText.setFilters(inputFiltersWithLimit);
    } else {
      editText.setFilters(new InputFilter[]{inputFilter});
    }
  }

  public void setInputListener(InputListener inputListener) {
  }

  public void setInputType(int type) {
  }

  public void setOnClearClickListener(OnClickListener l) {
    editText.setOnClearClickListener(l);
  }

  @Override
  public void setOnClickListener(@Nullable OnClickListener l) {
    super.setOnClickListener(l);
  }

  /**
   * Replaces the listener installed on attach, so the field's focus changes stop reaching
   * refreshFocusState until the view is attached again.
   */
  public void setOnEditFocusChangeListener(OnFocusChangeListener listener) {
    editText.setOnFocusChangeListener(listener);
  }

  public void setText(CharSequence text) {
    editText.setText(text);
  }

  /**
   * The size is taken as raw pixels, not sp.
   */
  public void setTextSize(float size) {
    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }

  /**
   * An error is shown only if it is non-empty and errorEnabled is set; otherwise the label is
   * hidden and emptied so hasErrorText turns false. The divider is recolored only when
   * highlightOnFocus is set, and its height is left to refreshFocusState.
   */
  @Override
  public void setError(CharSequence error) {
    if (!TextUtils.isEmpty(error) && errorEnabled) {
      errorTextView.setVisibility(View.VISIBLE);
      errorTextView.setText(error);
      if (highlightOnFocus) {
        dividerView.setBackgroundColor(resolveColor(ButtonResources.colorError));
      }
    } else {
      errorTextView.setVisibility(View.GONE);
      errorTextView.setText("");
      if (highlightOnFocus) {
        // After clearing, the divider takes the focus color if either the last reported focus or
        // the field's current focus holds.
        boolean highlighted = errorEnabled && (focused || isEditTextFocused());
        dividerView.setBackgroundColor(resolveColor(
            highlighted ? ButtonResources.colorFocused : ButtonResources.colorDivider));
      }
    }
  }

  public interface InputListener {

  }
}
