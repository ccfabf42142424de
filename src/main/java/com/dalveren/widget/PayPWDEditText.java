/*
 * Shows a row of dots, one per allowed character: the first filledCount dots in filledColor and
 * the rest in a resource color, so progress is visible without showing the text. setTextLength
 * fixes both the dot count and a matching length filter. onTextChanged updates filledCount and
 * calls inputFinishListener when the length equals textLength. The border and size setters store
 * their value, refresh the paints and invalidate, but onDraw draws only with dotPaint,
 * filledColor, gap, pwdSize and textLength.
 */
package com.dalveren.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.app.util.DisplayUtils;

public class PayPWDEditText extends MitraEditText {

  public Paint textPaint;    // 文本框画笔
  public Paint dotPaint;
  public Paint borderPaint;  // 边框的画笔
  public int viewWidth;
  public int viewHeight;
  public int borderColor;
  /**
   * Color of the dots for entered characters, applied to dotPaint at the start of each draw.
   */
  public int filledColor;
  public float borderRadius; // 边框四个角的弧度
  public int gap;            // 各个文本框之间的距离
  public int pwdSize;
  public int textLength;

  public OnInputFinishListener inputFinishListener;
  public int filledCount;        // 当前输入的长度
  public boolean passwordMode; // 是否设置为密码模式，即ΘΘΘ

  private static final int DEFAULT_PWD_SIZE = DisplayUtils.dpToPx(5);
  private static final int DEFAULT_PWD_GAP = DisplayUtils.dpToPx(5);
  private static final int DEFAULT_BORDER_RADIUS = DisplayUtils.dpToPx(5);


  protected PayPWDEditText() {
    super(null, null);
  }

  public int getBorderColor() {
    return borderColor;
  }

  public float getBorderRadius() {
    return borderRadius;
  }

  public int getPWDGap() {
    return gap;
  }

  public int getPWDSize() {
    return pwdSize;
  }

  public int getTextLength() {
    return textLength;
  }

  /**
   * onDraw recolors dotPaint on each pass, so the color set for it here is replaced before any dot
   * is drawn.
   */
  public final void updatePaints() {
    dotPaint.setColor(getTextColors().getDefaultColor());
    if (!passwordMode) {
      dotPaint.setTextSize(getTextSize());
      dotPaint.setTextAlign(Paint.Align.CENTER);
    }
    textPaint.setColor(getTextColors().getDefaultColor());
    textPaint.setTextSize(getTextSize());
    borderPaint.setColor(borderColor);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setOnInputFinishListener(null);
  }

  @Override
  public void onDraw(Canvas canvas) {
    viewWidth = getWidth();
    viewHeight = getHeight();

    // Slots divide the width like the box variants: 6 dots across 300 px with a 10 px gap give 41
    // px slots, with dots centered at 20, 71, 122 and so on.
    int singleTextWidth = (viewWidth - gap * (textLength - 1)) / textLength;

    // Each loop sets dotPaint's color directly before drawing.
    dotPaint.setColor(filledColor);
    for (int i = 0; i < filledCount; i++) {
      int x = (gap + singleTextWidth) * i + singleTextWidth / 2;
      int y = viewHeight / 2;
      canvas.drawCircle(x, y, pwdSize, dotPaint);
    }

    // For textLength 6 and filledCount 2, dots 0 and 1 use filledColor and dots 2 to 5 use this
    // color.
    dotPaint.setColor(getResources().getColor(ButtonResources.colorUnfilled));
    // Unfilled dots run up to index textLength - 1.
    for (int i = filledCount; i < textLength; i++) {
      int x = (gap + singleTextWidth) * i + singleTextWidth / 2;
      int y = viewHeight / 2;
      canvas.drawCircle(x, y, pwdSize, dotPaint);
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    super.onTextChanged(text, start, before, count);
    filledCount = text == null ? 0 : text.toString().length();
    // 输入长度达到设定长度时，回调接口
    if (filledCount == textLength && inputFinishListener != null) {
      // With the filter from setTextLength in place, typing can't push the count past textLength,
      // so this fires when the last dot is filled.
      inputFinishListener.onInputFinish(text.toString());
    }
  }

  public void setBorderColor(int borderColor) {
    this.borderColor = borderColor;
    updatePaints();
    invalidate();
  }

  public void setBorderRadius(float borderRadius) {
    this.borderRadius = borderRadius;
    updatePaints();
    invalidate();
  }

  public void setIsPassword(boolean isPassword) {
    this.passwordMode = isPassword;
    updatePaints();
    invalidate();
  }

  public void setOnInputFinishListener(OnInputFinishListener inputFinishListener) {
    this.inputFinishListener = inputFinishListener;
  }

  public void setPWDGap(int gap) {
    this.gap = gap;
    updatePaints();
    invalidate();
  }

  public void setPWDSize(int pwdSize) {
    this.pwdSize = pwdSize;
    updatePaints();
    invalidate();
  }

  @Override
  public void setTextColor(int color) {
    super.setTextColor(color);
    updatePaints();
  }

  /**
   * Replaces all filters with one LengthFilter, keeping the dot count and the input cap equal.
   */
  public void setTextLength(int textLength) {
    this.textLength = textLength;
    setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
    invalidate();
  }

  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);
    updatePaints();
  }

  public interface OnInputFinishListener {

    void onInputFinish(String text);
  }
}
