/*
 * Draws a small badge that is either a number inside a rounded pill or a plain dot. init sets a
 * 10dp text size first, then loads sizes from resources and derives the vertical padding from that
 * text's font metrics, then prepares the fill and ring paints. setNumber switches to number mode
 * and setNumberDot to dot mode. isDot then decides both the measured size and whether onDraw
 * paints text with an optional ring or a filled circle with a white ring. The solid and outline
 * styles share the same pill shape but swap the fill and text colors.
 */
package com.dalveren.chat.sdk.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalveren.chat.sdk.ChatColors;
import com.dalveren.chat.sdk.ChatStrings;
import com.dalveren.chat.sdk.DimenResources;

/**
 * 一个气泡样式的View
 * 用于实现小红点、数字提示
 */
public class BadgeView extends AppCompatTextView {

    /**
     * 数字最大值，默认99，超过这个值时按最大值显示
     */
    public int maxNumber = 99;
    /**
     * The setText override updates this field on every call, so it always holds the last text
     * passed to setText.
     */
    public CharSequence text = "";// 保存当前的文本内容（包括自定义文本）
    public boolean isDot;// 是否绘制成一个点
    public boolean isCustomText;// 是否是自定义文本

    // 除去(小)数字之外的View区域的填充
    public int paddingTop;
    public int paddingBottom;
    public int horizontalPadding;

    // 最终显示的小圆圈大小
    public int badgeSize;
    // 最终显示的小点点大小
    public int dotSize;
    // 小红点颜色
    public int badgeColor;
    // 设置描边的宽度
    public int borderWidth;
    // 描边颜色
    public int borderColor;

    //--------------------Paint
    // 绘制实心小圆点
    public Paint dotPaint = new Paint();
    // 是否使用描边，即"Outline" type
    public boolean hasBorder = false;
    // 绘制圆环
    public Paint borderPaint = new Paint();
    /**
     * Reused by both drawing paths, so no rectangle is allocated per frame.
     */
    public RectF rect = new RectF();
    // combine dotPaint and borderPaint
    public PorterDuffXfermode xfermode =
            new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    public BadgeView(Context context) {
        super(context);
        init();
    }

    /**
     * ------------------------------------------------------
     * View drawing related methods
     */

    /*
     * 以指定颜色设置圆角背景，包括"Solid" and "Pale" type.
     */
    private void setBackground(int color) {
        // Uses half the badge size as the radius for all eight corner values, so a 16px badge gets
        // 8px corners. Because updatePadding makes short text exactly badgeSize wide, a single
        // digit becomes a circle.
        float circleSize = (float) badgeSize / 2;
        float[] outerR =
                new float[]{circleSize, circleSize, circleSize, circleSize, circleSize, circleSize, circleSize,
                        circleSize};
        createBackground(color, outerR);
    }

    /**
     * 绘制文本内容、"Pale"样式的边框
     */
    @SuppressLint("WrongCall")
    public final void drawTextWithBorder(Canvas canvas) {

        // Calls the TextView drawing directly, which is why the WrongCall lint check is
        // suppressed; the ring is then drawn on top of the text.
        super.onDraw(canvas);
        if (hasBorder) {
            borderPaint.setColor(borderColor);

            // A stroke is centered on its path, so insetting by half the border width keeps the
            // whole ring inside the view bounds.
            float left = (float) borderWidth / 2;
            float top = (float) borderWidth / 2;
            float right = getWidth() - ((float) borderWidth / 2);
            float bottom = getHeight() - ((float) borderWidth / 2);
            rect.set(left, top, right, bottom);
            float circleSize = (float) badgeSize / 2;
            canvas.drawRoundRect(rect, circleSize, circleSize, borderPaint);
        }
    }

    /**
     * 绘制一个点
     */
    public final void drawDot(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // Subtracting half the border width keeps the white stroke inside the dot's edge, while
        // the filled circle itself is shrunk by one pixel.
        float outerRadius = ((float) dotSize / 2) - ((float) borderWidth / 2);

        rect.set((float) x - outerRadius, (float) y - outerRadius, (float) x + outerRadius,
                (float) y + outerRadius);

        borderPaint.setColor(Color.WHITE);
        canvas.drawCircle((float) x, (float) y, ((float) dotSize / 2) - 1, dotPaint);
        canvas.drawRoundRect(rect, horizontalPadding, horizontalPadding, borderPaint);
    }

    /**
     * ------------------------------------------------------
     * 初始化、配置属性相关
     */

    // 加载尺寸资源
    public final void loadDimensions(Context context) {
        horizontalPadding = context.getResources()
                .getDimensionPixelSize(DimenResources.badgeHorizontalPadding);
        badgeColor = ContextCompat.getColor(context, ChatColors.primary);
        badgeSize = context.getResources().getDimensionPixelSize(DimenResources.badgeSize);
        dotSize = context.getResources().getDimensionPixelSize(DimenResources.badgeDotSize);

        // 算出除去Text区域的padding
        int size = (int) Math.ceil(getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
        paddingTop = Math.round(((float) badgeSize - size) / 2);
        paddingBottom = badgeSize - size - paddingTop;

        borderWidth = context.getResources().getDimensionPixelSize(DimenResources.badgeBorderWidth);
    }

    public final void init() {
        // 文本属性设置
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setTypeface(Typeface.DEFAULT);
        setGravity(Gravity.CENTER);
        // The badge stays hidden until a positive number or dot is set.
        setVisibility(View.INVISIBLE);

        // Leaving out the extra font padding keeps the text box in line with the ascent-to-descent
        // height used for padding in loadDimensions.
        setIncludeFontPadding(false);

        loadDimensions(getContext());

        // 实心圆paint
        dotPaint.setColor(badgeColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(false);

        // 圆环paint
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setXfermode(xfermode);
    }

    /**
     * Two component-composed drawable: Inner area and border
     *
     * @param color color.
     */
    public final void createBackground(int color, float[] outerR) {
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(color);

        Drawable back = drawable;
        if (hasBorder) {
            // When a ring is drawn, the fill is shrunk by 1px on every side.
            InsetDrawable insetDrawable = new InsetDrawable(drawable, 1);
            back = insetDrawable;
        }

        setBackground(back);
    }

    /**
     * ------------------------------------------------------
     * View锁定大小的时候，重写这两个方法
     */

    @Override
    public void onDraw(Canvas canvas) {
        if (isDot) {
            // 原点设置
            drawDot(canvas);
        } else {
            // 原文字&圆形设置
            drawTextWithBorder(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In dot mode the size is forced to a dotSize square, whatever the text measured.
        if (isDot) {
            setMeasuredDimension(dotSize, dotSize);
        }
    }

    public final void updatePadding() {
        CharSequence text = getText() == null ? "" : getText();
        int size = (int) Math.ceil(getPaint().measureText(text.toString()));
        // Splits the horizontal slack around the text. With badgeSize 16 and text width 7, the
        // right padding is round(4.5) = 5 and the left gets the remaining 4, so the total width
        // equals badgeSize.
        int paddingWidth = Math.round(((float) badgeSize - size) / 2);
        setPadding(badgeSize - size - paddingWidth, paddingTop, paddingWidth, paddingBottom);
    }

    /**
     * ------------------------------------------------------
     * 对外Public方法
     */

    public void applySolidStyle() {
        // Padding is recalculated from the current text before the border flag and colors change.
        // The pill is filled with badgeColor, and the text and ring are white.
        updatePadding();
        hasBorder = true;
        borderColor = Color.WHITE;
        setTextColor(borderColor);
        setBackground(badgeColor);
    }

    /**
     * The reverse of the solid style: a white fill with text and ring in badgeColor.
     */
    public void applyOutlineStyle() {
        updatePadding();
        hasBorder = true;
        borderColor = badgeColor;
        setTextColor(borderColor);
        setBackground(Color.WHITE);
    }

    /**
     * 1 selects the outline style and 0 the solid style; any other value leaves the style as it
     * was.
     */
    public void setBadgeType(int badgeType) {
        switch (badgeType) {
            case 1:
                applyOutlineStyle();
                break;
            case 0:
                applySolidStyle();
                break;
        }
    }

    /**
     * The text is always stored but is displayed only while isCustomText is set.
     */
    public void setNewText(String text) {
        this.text = text;
        if (isCustomText) {
            setText(text);
        }
    }

    public void setNumber(Integer number) {
        // Null is treated as zero, which hides the badge below.
        if (null == number) {
            number = 0;
        }
        this.isDot = false;// Reset if mode was previously dot
        isCustomText = false;// text mode
        // Above maxNumber the badge shows the formatted max string with fixed horizontal padding
        // instead of centering padding; with the default of 99, a count of 150 shows the string
        // built from 99.
        if (number > maxNumber) {
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);
            setText(getContext().getString(ChatStrings.badgeMaxNumber, maxNumber));
            setVisibility(View.VISIBLE);
        } else {
            setText(Integer.toString(number));
            updatePadding();
            setVisibility(View.VISIBLE);
        }

        // Zero or negative counts still set the text but leave the badge invisible.
        if (number <= 0) {
            setVisibility(View.INVISIBLE);
        }
    }

    public void setNumberDot(int number) {
        // Dot mode is not applied while custom text is active.
        if (isCustomText) {
            return;
        }
        // Padding and background are cleared because the dot is drawn entirely by onDraw at the
        // view center.
        setPadding(0, 0, 0, 0);
        this.isDot = true;
        setText("");
        if (number > maxNumber) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }
        if (number <= 0) {
            setVisibility(View.INVISIBLE);
        }
        setBackgroundResource(0);
    }

    /**
     * Overriding the two-argument form makes the text field follow every change, including the
     * setText calls made inside this class.
     */
    @Override
    public void setText(CharSequence txt, TextView.BufferType type) {
        super.setText(txt, type);
        this.text = txt;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }
}
