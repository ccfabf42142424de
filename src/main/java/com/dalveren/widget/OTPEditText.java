/*
 * Draws a fixed number of equal-width slots, each with an underline, and paints the typed
 * characters centered in them itself. onTextChanged updates inputLength, which onDraw reads, and
 * fires inputFinishListener when exactly pinCount characters are present. updatePaints copies the
 * current text color, size and bold flag into textPaint whenever the color or size changes.
 */
package com.dalveren.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dalveren.app.util.DisplayUtils;

public class OTPEditText extends MitraEditText {

  public Paint textPaint;
  public Paint linePaint;  // 底部横线的画笔
  public RectF boxRect;
  public int viewWidth;
  public int viewHeight;
  public int lineColor;
  public int gap;   // 各个文本框之间的距离

  public TextValueListener inputFinishListener;
  public int inputLength;     // 当前输入的长度
  public int pinCount;      // 总的输入数，也就是文本输入框的个数
  public boolean boldText;

  private static final int DEFAULT_GAP = DisplayUtils.dpToPx(5);


  protected OTPEditText() {
    super(null, null);
  }

  /**
   * Centered alignment lets onDraw pass each slot's midpoint as the x coordinate.
   */
  public final void updatePaints() {
    textPaint.setColor(getTextColors().getDefaultColor());
    textPaint.setTextSize(getTextSize());
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setFakeBoldText(boldText);
    linePaint.setColor(lineColor);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops the listener on detach so the detached view no longer holds the callback.
    setOnInputFinishListener(null);
  }

  @Override
  public void onDraw(Canvas canvas) {
    viewWidth = getWidth();
    viewHeight = getHeight();

    // 计算一个存放文本的矩形框的宽度，除了各个矩形框，还需要留出各个矩形之间的空隙长度
    int singleTextWidth = (viewWidth - gap * (pinCount - 1)) / pinCount;
    // 画矩形框，包括下面的线
    for (int i = 0; i < pinCount; i++) {
      // Slot i starts after i slot widths and i gaps; with width 300, gap 10 and 6 slots each slot
      // is 41 px wide and they start at 0, 51, 102 and so on.
      int left = (gap + singleTextWidth) * i;
      int right = left + singleTextWidth;
      // The underline sits 2 px above the bottom edge.
      int bottom = viewHeight - 2;
      int top = 2;
      boxRect.set(left, top, right, bottom);
      canvas.drawLine(left, bottom, right, bottom, linePaint);
    }

    // 显示文本内容
    for (int i = 0; i < inputLength; i++) {
      int x = (gap + singleTextWidth) * i + singleTextWidth / 2;
      int y = viewHeight / 2;
      Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
      // FontMetrics top is negative and bottom is positive, so subtracting their half-sum moves
      // the baseline until the glyphs are vertically centered on y.
      int baseline = (int) (y - fontMetrics.top / 2 - fontMetrics.bottom / 2);
      if (!TextUtils.isEmpty(getText()) && getText() != null) {
        // Draws one character per slot, taken by index from the current text.
        canvas.drawText(getText().toString().substring(i, i + 1), x, baseline, textPaint);
      }
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    super.onTextChanged(text, start, before, count);
    inputLength = text == null ? 0 : text.toString().length();
    // 输入长度达到总数时，回调接口
    if (inputLength == pinCount && inputFinishListener != null) {
      // Fires only on equality, so a length other than pinCount never triggers it.
      inputFinishListener.onValueChanged(text.toString());
    }
  }

  public void setOnInputFinishListener(TextValueListener inputFinishListener) {
    this.inputFinishListener = inputFinishListener;
  }

  @Override
  public void setTextColor(int color) {
    super.setTextColor(color);
    updatePaints();
  }

  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);
    updatePaints();
  }
}
