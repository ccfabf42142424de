/*
 * Composite row of a checkbox, a left label and a tip icon. Each setter forwards to one of those
 * child views, so the public fields must be assigned before any setter runs.
 */
package com.dalveren.widget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TextWithCheckView extends ConstraintLayout {

  public MitraCheckBox checkBox;
  public MitraTextView leftText;
  public ImageView tipIcon;

  public void setCheckable(boolean checkable) {
    // Toggles only whether the checkbox can be changed; its checked state is left as is.
    checkBox.setEnabled(checkable);
  }

  public void setChecked(boolean checked) {
    checkBox.setChecked(checked);
  }

  public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    checkBox.setOnCheckedChangeListener(listener);
  }

  public void setLeftText(CharSequence text) {
    leftText.setText(text);
  }

  public void setTipClickListener(View.OnClickListener onClickListener) {
    tipIcon.setOnClickListener(onClickListener);
  }

  protected TextWithCheckView() {
    super(null);
  }
}
