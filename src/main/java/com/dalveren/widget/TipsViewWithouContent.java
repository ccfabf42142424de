/*
 * Title-and-divider variant of a tip panel. Its setters forward to titleView and dividerView,
 * which must be assigned first, and a hidden divider uses GONE.
 */
package com.dalveren.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TipsViewWithouContent extends ConstraintLayout {

  public MitraTextView titleView;
  public View dividerView;

  public void setHideDivider(boolean hide) {
    dividerView.setVisibility(hide ? GONE : VISIBLE);
  }

  public void setTipsTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setTipsTitleSize(float fontSize) {
    // Sets the paint size in raw pixels without asking the view to relayout.
    titleView.getPaint().setTextSize(fontSize);
  }

  public void setTipsTitleTextColor(int color) {
    titleView.setTextColor(color);
  }

  public void setTipsTitle(int title) {
    titleView.setText(title);
  }

  protected TipsViewWithouContent() {
    super(null);
  }
}
