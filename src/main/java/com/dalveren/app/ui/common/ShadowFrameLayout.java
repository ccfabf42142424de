/*
 * Draws a shadow drawable as a strip on top of the layout's children, DimensionHelper.gap pixels
 * tall at shadowTopOffset and as wide as the layout. The drawable comes from a styled attribute
 * or, with the single-argument constructor, from a fixed resource. onSizeChanged and
 * setShadowTopOffset keep its bounds current. setShadowVisible toggles the shadow and can fade it
 * through the SHADOW_ALPHA property, whose setter stores the alpha and schedules a redraw. draw
 * paints the shadow only while it is visible, and for nine-patch drawables it applies the current
 * alpha first.
 */
package com.dalveren.app.ui.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.StyleableIds;

public class ShadowFrameLayout extends FrameLayout {

    public Drawable shadowDrawable;
    public NinePatchDrawable ninePatch;
    // 是否显示阴影
    public boolean visible;
    /**
     * Last measured width, used for the shadow bounds; it is 0 until the first size change.
     */
    public int width;
    public float shadowAlpha = 1;
    public int shadowTopOffset;
    public ObjectAnimator animator;

    /**
     * Lets ObjectAnimator drive shadowAlpha; each set requests a redraw on the next animation
     * frame so the fade shows.
     */
    public static Property<ShadowFrameLayout, Float> SHADOW_ALPHA = new Property<ShadowFrameLayout, Float>(
            Float.class, "shadowAlpha") {
        @Override
        public Float get(ShadowFrameLayout layout) {
            return layout.shadowAlpha;
        }

        @Override
        public void set(ShadowFrameLayout layout, Float value) {
            layout.shadowAlpha = value;
            ViewCompat.postInvalidateOnAnimation(layout);
        }
    };

    public ShadowFrameLayout(Context context) {
        // Runs the styled constructor with no attributes, then replaces its drawable with
        // ResourceIds.shadow and forces the shadow visible.
        this(context, null, 0);
        shadowDrawable = context.getResources().getDrawable(ResourceIds.shadow);
        if (shadowDrawable != null) {
            shadowDrawable.setCallback(this);
            if (shadowDrawable instanceof NinePatchDrawable) {
                this.ninePatch = (NinePatchDrawable) shadowDrawable;
            }
        }
        this.visible = true;
        this.setWillNotDraw(!visible || shadowDrawable == null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.shadowFrameLayout, 0,
                0);
        shadowDrawable = a
                .getDrawable(StyleableIds.shadowFrameLayoutDrawable);
        if (shadowDrawable != null) {
            shadowDrawable.setCallback(this);
            if (shadowDrawable instanceof NinePatchDrawable) {
                this.ninePatch = (NinePatchDrawable) shadowDrawable;
            }
        }

        visible = a.getBoolean(StyleableIds.shadowFrameLayoutVisible, true);
        // Drawing stays enabled only while a drawable exists and is visible, which lets the
        // framework skip draw for this layout in every other case.
        this.setWillNotDraw(!visible || shadowDrawable == null);
        a.recycle();
    }

    public void setShadowVisible(boolean visible, boolean animated) {
        this.visible = visible;
        // A running fade is cancelled first so that two animators never write shadowAlpha at the
        // same time.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (animated && shadowDrawable != null) {
            // Fading in runs alpha from 0 to 1 and fading out runs it from 1 to 0, over 1000 ms.
            animator = ObjectAnimator.ofFloat(this, SHADOW_ALPHA, visible ? 0 : 1, visible ? 1
                    : 0);
            animator.setDuration(1000);
            animator.start();
        }

        ViewCompat.postInvalidateOnAnimation(this);
        setWillNotDraw(!visible || shadowDrawable == null);
    }

    public final void updateBounds() {
        if (shadowDrawable != null) {
            shadowDrawable.setBounds(0, shadowTopOffset, width, shadowTopOffset
                    + DimensionHelper.gap);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        updateBounds();
    }

    @Override
    public void draw(Canvas canvas) {
        // The children are drawn first, so the shadow lands above them.
        super.draw(canvas);
        if (shadowDrawable != null && visible) {
            if (ninePatch != null) {
                // Alpha is applied only to nine-patch drawables; shadowAlpha 0.5, for example,
                // gives paint alpha 127. Other drawables draw at full strength.
                ninePatch.getPaint().setAlpha((int) (255 * shadowAlpha));
            }
            shadowDrawable.draw(canvas);
        }
    }

    public void setShadowTopOffset(int offset) {
        shadowTopOffset = offset;
        updateBounds();
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
