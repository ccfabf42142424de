/*
 * Draws a row of rounded boxes, one per allowed character, and fills them with either the typed
 * characters or circles, depending on passwordMode. setTextLength sets both the box count and a
 * length filter that caps input at that count. onTextChanged records how many characters exist for
 * onDraw and calls inputFinishListener once that count reaches textLength. The border, radius,
 * gap, dot-size and password setters each store their value, refresh the paints and invalidate;
 * onMeasure can cut the height to one box width when squareHeight is set.
 */
package com.dalveren.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;

import com.dalveren.app.util.DisplayUtils;

public class PWDEditText extends MitraEditText {

  public Paint textPaint;    // 文本框画笔
  public Paint textSizePaint;
  public Paint borderPaint;  // 边框的画笔
  public RectF boxRect;      // 存放文本的矩形框
  public int viewWidth;
  public int viewHeight;
  public int borderColor;
  public float borderRadius; // 边框四个角的弧度
  public int gap;            // 各个文本框之间的距离
  /**
   * Circle radius in pixels drawn for each character in password mode.
   */
  public int pwdSize;
  /**
   * Box count and maximum input length; onDraw and onMeasure divide the width by it.
   */
  public int textLength;

  public OnInputFinishListener inputFinishListener;
  public boolean squareHeight; // 输入框是否是正方形
  public int textCount;        // 当前输入的长度
  public boolean passwordMode; // 是否设置为密码模式，即ΘΘΘ

  private static final int DEFAULT_PWD_SIZE = DisplayUtils.dpToPx(5);
  private static final int DEFAULT_PWD_GAP = DisplayUtils.dpToPx(5);
  private static final int DEFAULT_BORDER_RADIUS = DisplayUtils.dpToPx(5);


  protected PWDEditText() {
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
   * In password mode the size and alignment of textPaint are left untouched, because circles are
   * drawn instead of text.
   */
  public final void updatePaints() {
    textPaint.setColor(getTextColors().getDefaultColor());
    if (!passwordMode) {
      textPaint.setTextSize(getTextSize());
      textPaint.setTextAlign(Paint.Align.CENTER);
    }
    textSizePaint.setColor(getTextColors().getDefaultColor());
    textSizePaint.setTextSize(getTextSize());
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

    // 计算一个存放文本的矩形框的宽度，除了各个矩形框，还需要留出各个矩形之间的空隙长度
    int singleTextWidth = (viewWidth - gap * (textLength - 1)) / textLength;
    // 画矩形框的边框
    for (int i = 0; i < textLength; i++) {
      // Box i starts at i times the box width plus the gap, the same slot layout as the underline
      // variant.
      int left = (gap + singleTextWidth) * i;
      int right = left + singleTextWidth;
      int bottom = viewHeight - 2;
      int top = 2;
      boxRect.set(left, top, right, bottom);
      // The outline uses borderPaint, so whether it is stroked or filled depends on how that paint
      // is styled.
      canvas.drawRoundRect(boxRect, borderRadius, borderRadius, borderPaint);
    }

    // 显示密码或文本内容
    for (int i = 0; i < textCount; i++) {
      int x = (gap + singleTextWidth) * i + singleTextWidth / 2;
      int y = viewHeight / 2;
      // 设置为密码模式后，实际显示的是ΘΘΘ
      if (passwordMode) {
        // Each circle is centered in its box at x, y with radius pwdSize.
        canvas.drawCircle(x, y, pwdSize, textPaint);
      } else {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int baseline = (int) (y - fontMetrics.top / 2 - fontMetrics.bottom / 2);
        if (!TextUtils.isEmpty(getText())) {
          canvas.drawText(getText().toString().substring(i, i + 1), x, baseline, textPaint);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // 如果设置为正方形
    if (squareHeight) {
      // The height equals the width of one box, so every box comes out close to square. Until
      // textLength is set, the height is a sixth of the width.
      int height = textLength > 0
          ? (getMeasuredWidth() - gap * (textLength - 1)) / textLength
          : (getMeasuredWidth() / 6);
      // Keeps the measured width and replaces only the height.
      setMeasuredDimension(getMeasuredWidth(), height);
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    super.onTextChanged(text, start, before, count);
    textCount = text == null ? 0 : text.toString().length();
    // 输入长度达到设定长度时，回调接口
    if (textCount >= textLength && inputFinishListener != null) {
      // Uses greater-or-equal, so any text change that leaves the length at or above textLength
      // fires the callback again, even without a new character.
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

  /**
   * The mode decides whether updatePaints sets text size and alignment on textPaint.
   */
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
   * Replaces all existing filters with one LengthFilter, so earlier filters are dropped and the
   * box count always matches the input cap.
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
