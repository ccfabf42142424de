package com.ixtefen.android.appkit.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container view of the action bar layout.
 */
public class BBActionBar extends FrameLayout {

  public BBActionBar(Context context) {
    super(context);
  }

  public BBActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
