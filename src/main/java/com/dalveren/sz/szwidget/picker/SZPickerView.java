/*
 * Subclass of PickerView that only adds a setter for the colour of the inherited decorPaint.
 */
package com.dalveren.sz.szwidget.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SZPickerView extends PickerView {
  public SZPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDecorColor(int color) {
    decorPaint.setColor(color);
  }
}
