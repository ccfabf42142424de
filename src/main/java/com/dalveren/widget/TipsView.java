/*
 * Tip panel made of a title, a content line, left and right images and a divider. Each method
 * forwards to one child view held in a public field, which must be assigned first. Hidden parts
 * use GONE, so they take no layout space.
 */
package com.dalveren.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TipsView extends ConstraintLayout {

  public ImageView rightImgView;
  public ImageView leftImgView;
  public MitraTextView titleView;
  public MitraTextView contentView;
  public View dividerView;

  public String getTipsContent() {
    // Returns only the content text; any hint shown while the content is empty is not included.
    return contentView.getText().toString();
  }

  public void setHideDivider(boolean hide) {
    dividerView.setVisibility(hide ? GONE : VISIBLE);
  }

  public void setLeftImgView(Drawable drawable) {
    if (drawable == null) {
      leftImgView.setVisibility(View.GONE);
    } else {
      leftImgView.setVisibility(View.VISIBLE);
      // The drawable becomes the view's background rather than its image source, while null hides
      // the view instead.
      leftImgView.setBackground(drawable);
    }
  }

  public void setRightImgViewVisiable(boolean visiable) {
    rightImgView.setVisibility(visiable ? VISIBLE : GONE);
  }

  public void setTipsContent(CharSequence content) {
    contentView.setText(content);
  }

  /**
   * The int is taken by TextView.setText as a string resource id, not as a number to display.
   */
  public void setTipsContent(int content) {
    contentView.setText(content);
  }

  public void setTipsContentHint(int content) {
    contentView.setHint(content);
  }

  public void setTipsContentHint(CharSequence content) {
    contentView.setHint(content);
  }

  public void setTipsContentSize(float fontSize) {
    // Writing to the paint directly skips TextView.setTextSize, so the size is raw pixels and no
    // relayout is requested.
    contentView.getPaint().setTextSize(fontSize);
  }

  public void setTipsContentTextColor(int color) {
    contentView.setTextColor(color);
  }

  public void setTipsHintContentColor(int color) {
    contentView.setHintTextColor(color);
  }

  public void setTipsTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setTipsTitleSize(float fontSize) {
    titleView.getPaint().setTextSize(fontSize);
  }

  public void setTipsTitleTextColor(int color) {
    titleView.setTextColor(color);
  }

  public void setTipsTitle(int title) {
    titleView.setText(title);
  }

  protected TipsView() {
    super(null);
  }
}
