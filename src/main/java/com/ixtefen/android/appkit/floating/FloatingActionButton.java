package com.ixtefen.android.appkit.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A button that floats over a screen's content; inflated from layouts. */
public class FloatingActionButton extends ImageButton {

  public FloatingActionButton(Context context) {
    super(context);
  }

  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
