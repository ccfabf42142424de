/*
 * Holds child views and can show all of them in grayscale. It does this by drawing the whole
 * subtree through a hardware layer whose paint carries a zero-saturation color filter.
 */
package com.dalveren.app.react.view.grayscale;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RNGrayScaleView extends FrameLayout {
    private static final String TAG = "RNGrayScaleView";

    public RNGrayScaleView(@NonNull Context context) {
        super(context);
    }

    /**
     * The filter sits on the layer paint, not on any child, so every child drawn into the layer is
     * gray. Turning it off drops both the layer and the paint.
     */
    public void enableGrayScale(boolean doEnable) {
        if (doEnable) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);  // 0 means grayscale
            Paint paint = new Paint();
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            // A hardware layer is needed for the paint's color filter to be used when the layer is
            // drawn.
            setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Remove the grayscale layer
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public RNGrayScaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RNGrayScaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
