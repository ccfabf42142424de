/*
 * Wraps an edit field and an error label and satisfies EditTextProvider by returning the edit
 * field as both the editor and the focus target. setError shows or hides the label. Focus arriving
 * on the container is forwarded to the edit field together with the soft keyboard, and the field's
 * focus listener is dropped when the view detaches.
 */
package com.dalveren.widget;

import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.utils.KeyboardUtils;

public class WithIconEditText extends ConstraintLayout implements EditTextProvider {
  public MitraEditText editText;
  public TextView errorView;

  protected WithIconEditText() {
    super(null);
  }

  public CharSequence getInputText() {
    return editText.getText();
  }

  public CharSequence getText() {
    return editText.getText();
  }

  public CharSequence getError() {
    // Returns an empty string regardless of what errorView shows.
    return "";
  }

  @Override
  public void setError(CharSequence msg) {
    // A null or empty message hides the label; its previous text stays in the view, just hidden.
    if (!TextUtils.isEmpty(msg)) {
      errorView.setText(msg);
      errorView.setVisibility(VISIBLE);
    } else {
      errorView.setVisibility(GONE);
    }
  }

  public void setError(@StringRes int msgId) {
    // Resolves the resource, then reuses the CharSequence path, so the same show and hide rules
    // apply.
    setError(getContext().getString(msgId));
  }

  public final void updateFocus(boolean focus) {
    // update focus status
    if (focus || editText.hasFocus()) {
      if (!editText.hasFocus()) {
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText);
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clears any listener set by setOnEditFocusChangeListener; attaching again does not restore
    // it.
    editText.setOnFocusChangeListener(null);
  }

  @Override
  public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    updateFocus(gainFocus);
  }

  public void setHint(String hint) {
    editText.setHint(hint);
  }

  public void setOnEditFocusChangeListener(OnFocusChangeListener listener) {
    editText.setOnFocusChangeListener(listener);
  }

  public void setText(CharSequence text) {
    editText.setText(text);
  }

  public void setTextSize(float fontSize) {
    // The size is interpreted as pixels rather than scaled sp.
    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
  }

  public void setInputFilters(@NonNull InputFilter filter) {
    // Appends the new filter after the existing ones, keeping their order. Repeated calls keep
    // adding, with no duplicate check.
    InputFilter[] filters = editText.getFilters();
    if (filters != null && filters.length > 0) {
      int originFilterLength = filters.length;
      InputFilter[] newFilters = new InputFilter[originFilterLength + 1];
      System.arraycopy(filters, 0, newFilters, 0, originFilterLength);
      newFilters[newFilters.length - 1] = filter;
      editText.setFilters(newFilters);
    } else {
      editText.setFilters(new InputFilter[] {filter});
    }
  }

  @Override
  public EditText getEditText() {
    return editText;
  }

  @Override
  public View getFocusView() {
    return editText;
  }
}
