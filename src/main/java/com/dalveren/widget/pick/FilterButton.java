/*
 * Constraint layout with a public label field; setFilterText writes the given text into that
 * label, so the label must already be assigned.
 */
package com.dalveren.widget.pick;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FilterButton extends ConstraintLayout {
  public TextView label;

  public void setFilterText(CharSequence text) {
    label.setText(text);
  }

  protected FilterButton() {
    super(null);
  }
}
