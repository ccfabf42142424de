/*
 * The text input of text stickers: each line of text sits on a rounded block of the highlight
 * colour (setTextColors), and with a maximum width and height set the text size shrinks until
 * the text fits (from the size set with setIntTextSize down to 8 px).
 */
package com.dalveren.sz.mediasdk.widget.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class HighlightEditTextView extends AppCompatEditText {
    private static final int MIN_TEXT_SIZE_PX = 8;

    /** The log tag of this view and its subclasses. */
    protected final String tag = getClass().getSimpleName();

    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int highlightColor = Color.TRANSPARENT;
    private int intTextSize;
    private int autoSizeMaxWidth;
    private int autoSizeMaxHeight;
    private boolean keyboardShowing;

    public HighlightEditTextView(Context context) {
        this(context, null);
    }

    public HighlightEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public HighlightEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intTextSize = Math.round(getTextSize());
    }

    /** Sets the text colour and the colour of the blocks behind the lines. */
    public void setTextColors(int textColor, int highlightColor) {
        setTextColor(textColor);
        this.highlightColor = highlightColor;
        invalidate();
    }

    public void setKeyboardShowing(boolean showing) {
        this.keyboardShowing = showing;
        setCursorVisible(showing);
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getIntTextSize() {
        return intTextSize;
    }

    /** The largest text size in pixels; auto-size may draw smaller. */
    public void setIntTextSize(int sizePx) {
        intTextSize = sizePx;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        fitText();
    }

    public void setAutoSizeMaxWidth(int maxWidth) {
        autoSizeMaxWidth = maxWidth;
        fitText();
    }

    public void setAutoSizeMaxHeight(int maxHeight) {
        autoSizeMaxHeight = maxHeight;
        fitText();
    }

    public boolean isEnableAutoSize() {
        return autoSizeMaxWidth > 0 && autoSizeMaxHeight > 0;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    private void fitText() {
        if (!isEnableAutoSize() || intTextSize <= 0) {
            return;
        }
        CharSequence text = getText() == null ? "" : getText();
        TextPaint paint = new TextPaint(getPaint());
        int size = intTextSize;
        while (size > MIN_TEXT_SIZE_PX) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, autoSizeMaxWidth)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .build();
            float widest = 0;
            for (int i = 0; i < layout.getLineCount(); i++) {
                widest = Math.max(widest, layout.getLineWidth(i));
            }
            if (layout.getHeight() <= autoSizeMaxHeight && widest <= autoSizeMaxWidth) {
                break;
            }
            size--;
        }
        if (Math.round(getTextSize()) != size) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && Color.alpha(highlightColor) != 0 && getText() != null && getText().length() > 0) {
            highlightPaint.setColor(highlightColor);
            float pad = getTextSize() / 4f;
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (layout.getLineWidth(i) <= 0) {
                    continue;
                }
                lineRect.set(layout.getLineLeft(i) - pad, layout.getLineTop(i),
                        layout.getLineRight(i) + pad, layout.getLineBottom(i));
                canvas.drawRoundRect(lineRect, pad, pad, highlightPaint);
            }
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
