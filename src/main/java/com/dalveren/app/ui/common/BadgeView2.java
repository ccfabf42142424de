/*
 * Draws a small badge as a TextView that shows a number, a "new" label, or a plain colored dot.
 * Callers set the public fields (paddings, badgeColor, cornerRadius) and then call initStyle,
 * which leaves the badge invisible. The style methods install a rounded background and decide
 * whether onDraw adds a border. setNumber and setNewVisible put the badge in text mode,
 * setNumberDot switches it to dot mode, and onDraw reads isDot to choose between drawing the text
 * or only a circle. The hidden flag written by setNewVisible makes setNumberDot return early while
 * it is true.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.AppStrings;

public class BadgeView2 extends TextView {
    public boolean              hidden;
    /**
     * Counts above this value are shown through the max-number format string instead of as digits.
     */
    public int                  maxNumber = 99;
    public boolean              isDot;
    public Paint                dotPaint = new Paint();
    public Drawable             backgroundDrawable;
    public int                  cornerRadius;
    public int                  badgeColor;
    public int                  strokeColor;
    public boolean              showBorder = false;
    public Paint                strokePaint = new Paint();
    public Rect rect = new Rect();
    public RectF rectF = new RectF();
    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    public int paddingX;
    public int paddingY;

    public boolean isDot() {
        return isDot;
    }

    public BadgeView2(Context context) {
        super(context);
    }

    public BadgeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads paddingX, paddingY and badgeColor at call time, so those fields must be set first;
     * changing badgeColor later does not recolor the dot paint.
     */
    public void initStyle() {
        setPadding(paddingX, paddingY, paddingX, paddingY);
        setTextSize(10);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setVisibility(INVISIBLE);
        dotPaint.setColor(badgeColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(false);
    }

    /**
     * Both gradient stops use the same color, so the shader fills the rounded shape with one flat
     * color. The radii array holds eight values, an x/y pair for each corner in the order
     * top-left, top-right, bottom-right, bottom-left. The drawable is also kept in
     * backgroundDrawable.
     */
    public final void setGradientBackground(int gradientColor, float[] radii) {
        RoundRectShape rr = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        Shader shader = new RadialGradient(37.5f, 12.5f, 50, gradientColor, gradientColor, Shader.TileMode.CLAMP);
        drawable.getPaint().setShader(shader);
        backgroundDrawable = drawable;
        setBackground(drawable);// 设置背景
    }

    private void setBackground(int gradientColor) {
        float[] radii = new float[]{cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        setGradientBackground(gradientColor, radii);
    }

    /**
     * 默认样式
     */
    public void setNormalStyle() {
        // The last pair is zero, so the bottom-left corner stays square while the other three
        // corners are rounded by cornerRadius.
        float[] radii = new float[]{cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, 0, 0};
        setTextColor(Color.WHITE);
        setGradientBackground(badgeColor, radii);
        strokeColor = Color.WHITE;
        showBorder = false;
    }

    /**
     * 实心样式
     */
    public void setSolidStyle() {
        setTextColor(Color.WHITE);
        setBackground(badgeColor);
        strokeColor = Color.WHITE;
        showBorder = true;
    }

    /**
     * 描边样式
     */
    public void setOutlineStyle() {
        setTextColor(badgeColor);
        setBackground(Color.WHITE);
        strokeColor = badgeColor;
        showBorder = true;
    }

    public void setNewVisible(boolean isShow) {
        // The flag follows isShow, so it is true exactly while the "new" label is requested, and
        // setNumberDot does nothing during that time.
        hidden = isShow;
        if (isShow) {
            // 只有在显示的时候才显示 new 标记， 同时进入默认状态。
            isDot = false;
            setNormalStyle();
            setText(AppStrings.strNew);
            setVisibility(VISIBLE);
        } else {
            // 其他不显示， 进入实心状态。
            setVisibility(INVISIBLE);
            setSolidStyle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // In dot mode the TextView drawing is skipped entirely, and only a circle of radius
        // DimensionHelper.dotRadius in dotPaint is drawn at the view centre.
        if (!isDot) {
            super.onDraw(canvas);
            if (showBorder) {
                // The border is drawn after the text, across the full view bounds and with the
                // same corner radius as the background; a stroke width of 0 gives a one-pixel
                // hairline.
                strokePaint.setAntiAlias(true);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(0);
                strokePaint.setColor(strokeColor);
                strokePaint.setXfermode(xfermode);
                rect.set(0, 0, getWidth(), getHeight());
                rectF.set(rect);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
            }
        } else {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, DimensionHelper.dotRadius, dotPaint);
        }
    }

    public void setBadgeType(int badgeType) {
        // Only 0 and 1 are recognised; any other value leaves the current style unchanged.
        switch (badgeType) {
        case 0:
            // 实心样式
            setSolidStyle();
            break;
        case 1:
            // 描边样式
            setOutlineStyle();
            break;
        default:
            break;
        }
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * A null count is treated as 0. For example, with maxNumber 99, setNumber(150) shows the
     * format string filled with 99 and setNumber(7) shows "7". setNumber(0) sets the text "0", but
     * the check below then hides the badge.
     */
    public void setNumber(Integer num) {
        if (num == null) {
            num = 0;
        }
        // Leaving dot mode here makes onDraw draw the text again.
        isDot = false;
        if (num > maxNumber) {
            CharSequence charSequence = ResourceUtils.getString(AppStrings.maxNumberFormat, maxNumber);
            setText(charSequence);
            setVisibility(VISIBLE);
        } else {
            setText(Integer.toString(num));
            setVisibility(VISIBLE);
        }
        // Runs after the text is set, so any count of zero or below ends invisible whichever
        // branch ran above.
        if (num <= 0) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Dot mode clears the text and the border flag and removes the background with
     * setBackgroundResource(0), so onDraw paints only the circle; the badge stays visible only for
     * a positive num.
     */
    public void setNumberDot(int num) {
        // Ignored while the "new" label requested through setNewVisible(true) is active.
        if (hidden) {
            return;
        }
        isDot = true;
        showBorder = false;
        setText("");

        if (num > maxNumber) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        if (num <= 0) {
            setVisibility(INVISIBLE);
        }
        setBackgroundResource(0);
    }

}
