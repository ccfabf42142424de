package com.dalveren.design.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red count badge: shows its number ("99+" above 99) and hides itself at 0.
 */
public class BadgeView extends AppCompatTextView {

  private static final int MAX_NUMBER = 99;

  public BadgeView(Context context) {
    this(context, null);
  }

  public BadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyDefaultStyle();
  }

  /** White bold text on a red pill. */
  public void applyDefaultStyle() {
    float density = getResources().getDisplayMetrics().density;
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.rgb(0xee, 0x2c, 0x2c));
    background.setCornerRadius(9 * density);
    setBackground(background);
    setTextColor(Color.WHITE);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    setGravity(Gravity.CENTER);
    setMinWidth((int) (18 * density));
    setMinHeight((int) (18 * density));
    int padding = (int) (4 * density);
    setPadding(padding, 0, padding, 0);
  }

  public void setNumber(int number) {
    if (number <= 0) {
      setText("");
      setVisibility(GONE);
      return;
    }
    setText(number > MAX_NUMBER ? MAX_NUMBER + "+" : String.valueOf(number));
    setVisibility(VISIBLE);
  }

  /** Clears the number, leaving the badge's visibility to the caller. */
  public void reset() {
    setText("");
  }
}
