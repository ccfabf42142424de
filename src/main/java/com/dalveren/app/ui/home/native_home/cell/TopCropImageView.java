/*
 * Scales a drawable to fill the padded view while keeping its aspect ratio, keeping the top edge
 * in place so overflow is cut from the bottom, or centering it horizontally when the image is
 * relatively wider. Nothing changes until setTopCrop turns the mode on. After that the image
 * matrix is rebuilt whenever the frame is set or layout runs.
 */
package com.dalveren.app.ui.home.native_home.cell;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsabex.sdk.helper.ExceptionLogger;

public class TopCropImageView extends AppCompatImageView {

	private static final String TAG = "TopCropImageView";

	/**
	 * Off by default, so the view acts as a plain image view until setTopCrop is called.
	 */
	private boolean topCrop = false;

	public TopCropImageView (Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
	}

	public TopCropImageView (Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public TopCropImageView (Context context) {
		super(context);
	}

	private void recomputeImgMatrix() {
		if (!topCrop) {
			return;
		}
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}

		try {
			Matrix m = getImageMatrix();
			int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();

			// Compares aspect ratios by cross-multiplying instead of dividing. Example: a 400x200
			// drawable in a 200x200 view gives 80000 > 40000, so height sets the scale (1.0) and
			// the 400px-wide result is shifted left by 100px to center it.
			boolean widthSmaller = (drawableWidth * viewHeight > drawableHeight * viewWidth);
			float scale;
			if (widthSmaller) {
				scale = (float) viewHeight / (float) drawableHeight;
			} else {
				scale = (float) viewWidth / (float) drawableWidth;
			}

			m.setScale(scale, scale);
			if (widthSmaller) {
				// Center the scaled image horizontally, keep it aligned to the top
				m.postTranslate(((drawableWidth * scale) - viewWidth) * -1.0f / 2.0f, 0);
			}

			setImageMatrix(m);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		recomputeImgMatrix();
	}

	@Override
	public boolean setFrame(final int l, int t, int r, int b) {
		// This runs before super updates the frame, so it still sees the old size. The call in
		// onLayout repeats the work with the final size.
		recomputeImgMatrix();
		return super.setFrame(l, t, r, b);
	}

	public void setTopCrop() {
		// The image matrix set in recomputeImgMatrix only takes effect under the MATRIX scale
		// type.
		setScaleType(ImageView.ScaleType.MATRIX);
		topCrop = true;
	}
}
