/*
 * Image view that crops its drawable to fill the whole padded area while keeping the image's
 * proportions, by building its own image matrix. Every constructor switches the scale type to
 * MATRIX so the view draws with that matrix. The matrix is rebuilt whenever the frame or layout
 * changes. Any exception during that work is logged, and the previous matrix stays in place.
 */
package com.dalveren.app.ui.home.native_home.cell;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsabex.sdk.helper.ExceptionLogger;

public class CenterCropImageView extends AppCompatImageView {
    private static final String TAG = "CenterCropImageView";

    public CenterCropImageView(Context context) {
        super(context);
        // ImageView uses the image matrix only when the scale type is MATRIX, so without this line
        // the computed crop would be ignored.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public CenterCropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public CenterCropImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    // Scales the drawable to fill the view and centers the overflowing side.
    private void recomputeImgMatrix() {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to scale, so the matrix stays as it is.
        if (drawable == null) {
            return;
        }
        try {
            Matrix imageMatrix = getImageMatrix();
            // Padding is subtracted, so the crop fills only the content area.
            int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
            int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The axis of the shift is the side that overflows, found by comparing the drawable's
            // aspect with the view's aspect.
            boolean translateHorizontally = intrinsicWidth * height > intrinsicHeight * width;
            // Scales so that the side that doesn't overflow fits exactly. Example: a 400x200
            // drawable in a 300x300 view gives 400*300 = 120000 > 200*300 = 60000, so scale =
            // 300/200 = 1.5 and the drawable becomes 600x300.
            float scale = intrinsicWidth * height > intrinsicHeight * width ? ((float) height) / ((float) intrinsicHeight) : ((float) width) / ((float) intrinsicWidth);
            imageMatrix.setScale(scale, scale);
            if (translateHorizontally) {
                // Shifts left by half the overflow, centering the crop. Continuing the example:
                // (600 - 300) * -0.5 = -150.
                imageMatrix.postTranslate(((((float) intrinsicWidth) * scale) - ((float) width)) * -1.0f * 0.5f, 0.0f);
            } else {
                imageMatrix.postTranslate(0.0f, ((((float) intrinsicHeight) * scale) - ((float) height)) * -1.0f * 0.5f);
            }
            setImageMatrix(imageMatrix);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so the size the view has just been given is used.
        recomputeImgMatrix();
    }

    @Override
    public boolean setFrame(int left, int top, int right, int bottom) {
        // This runs before super.setFrame applies the new bounds, so getWidth/getHeight still hold
        // the previous size; the call from onLayout then repeats the work with the new size.
        recomputeImgMatrix();
        return super.setFrame(left, top, right, bottom);
    }
}
