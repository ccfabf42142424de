/*
 * Formats the input by inserting hyphens at configured character indexes while passing text events
 * on to one replaceable TextWatcher. setWatchListener installs a wrapper only once. The wrapper
 * forwards each event to the current watchListener, then after each change strips every hyphen and
 * reinserts hyphens at insertPositions, writing back only when the result differs. getPureEditText
 * returns the text with hyphens removed.
 */
package com.dalveren.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class RuleCompositeEditText extends CompositeEditText {

  /**
   * Indexes into the formatted string, so each one counts the hyphens already inserted before it.
   */
  public ArrayList<Integer> insertPositions = new ArrayList<>();
  public TextWatcher watchListener;
  private boolean watcherAdded;


  public static TextWatcher getWatchListener(RuleCompositeEditText text) {
    return text.watchListener;
  }

  public static ArrayList getInsertPositions(RuleCompositeEditText text) {
    return text.insertPositions;
  }

  public String getPureEditText() {
    // Removes every hyphen, including any the user typed.
    return getEditText().getText().toString().replaceAll("-", "");
  }

  @Override
  public void setInputType(int type) {
    // noop
  }

  /**
   * Copies the given values, so later changes to the caller's list have no effect; the new
   * positions apply on the next text change.
   */
  public void setInsertArray(List<Integer> insertArray) {
    insertPositions.clear();
    insertPositions.addAll(insertArray);
  }

  /**
   * Non-positive lengths are ignored; otherwise the limit is appended to the existing filters and
   * measures the text with its hyphens.
   */
  public void setMaxLength(int maxLength) {
    if (maxLength <= 0) {
      return;
    }
    setInputFilters(new InputFilter.LengthFilter(maxLength));
  }

  public void setWatchListener(TextWatcher watchListener) {
    this.watchListener = watchListener;
    // Only the first call adds the wrapper. The stored listener is read at event time, so the wrapper
    // forwards to the latest one.
    if (watcherAdded) {
      return;
    }
    watcherAdded = true;
    addTextWatcher(new TextWatcher() {
      public EditText editText = RuleCompositeEditText.this.getEditText();

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (getWatchListener(RuleCompositeEditText.this) != null) {
          getWatchListener(RuleCompositeEditText.this).beforeTextChanged(s, start, count, after);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (getWatchListener(RuleCompositeEditText.this) != null) {
          getWatchListener(RuleCompositeEditText.this).onTextChanged(s, start, before, count);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (getWatchListener(RuleCompositeEditText.this) != null) {
          // The forwarded afterTextChanged runs before reformatting, and runs again when the
          // replace below re-enters this watcher.
          getWatchListener(RuleCompositeEditText.this).afterTextChanged(s);
        }
        Editable editable = editText.getText();
        String noLine = editable.toString().replaceAll("-", "");
        StringBuilder sb = new StringBuilder(noLine);
        // Positions are checked against the growing string: with insertPositions 3 and 7, the
        // input 1234567 becomes 123-4567 at i = 3 and then 123-456-7 at i = 7.
        for (int i = 0; i < sb.length(); i++) {
          if (getInsertPositions(RuleCompositeEditText.this).contains(i)) {
            sb.insert(i, '-');
          }
        }
        String resultString = sb.toString();
        // The replace re-enters this watcher; on that pass the text already matches the formatted
        // result, so this comparison ends the recursion.
        if (!TextUtils.equals(s, resultString)) {
          editable.replace(0, s.length(), resultString);
        }
      }
    });
  }
}
