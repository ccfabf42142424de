/*
 * A ScrollView that refuses to scroll a child into view while the focused view is the tag edit
 * field, and otherwise scrolls as usual.
 */
package com.dalveren.app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dalveren.app.ViewIds;
import com.dalveren.log.LogUtil;

public class LockingScrollView extends ScrollView {
  public LockingScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  // No automatic scrolling while the tag editor has focus
  @Override
  public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
    LogUtil.debug("LockingScrollView", rect.toString());
    // The context must be an Activity, and a focused view with the tag_edit_text id must be a
    // TagEditText, or the casts throw.
    View focusedView = ((Activity) getContext()).getCurrentFocus();
    if (focusedView != null && focusedView.getId() == ViewIds.tag_edit_text) {
      if (((TagEditText) focusedView).getMode() == 0) {
      }
      return 0;
    }

    return super.computeScrollDeltaToGetChildRectOnScreen(rect);
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }
}
