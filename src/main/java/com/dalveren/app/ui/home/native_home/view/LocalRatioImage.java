/*
 * Image view that can set one side of its measured size from the other, using a width-to-height
 * ratio. With fixMode 0 the measured width is kept and the height is derived. With fixMode 1 the
 * height is kept and the width is derived. Once setRatio has been called, each later drawable with
 * a positive intrinsic height replaces the ratio with its own proportions.
 */
package com.dalveren.app.ui.home.native_home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LocalRatioImage extends AppCompatImageView {

	/**
	 * NaN means no ratio, so onMeasure keeps whatever the superclass measured. Any fixMode other
	 * than 0 or 1 does the same.
	 */
	public float ratio = Float.NaN;
	public int fixMode;
	public int ratioMode;

	public float getRatio() {
		return ratio;
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!Float.isNaN(ratio)) {
			if (fixMode == 0) {
				final int height = MeasureSpec.getSize(heightMeasureSpec);
				final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
				// An EXACTLY spec on the side being derived wins, and the ratio is ignored. Under
				// AT_MOST the result is capped at the spec size. Example: width 300 and ratio 1.5
				// give (int)(200 + 0.5) = 200.
				if (heightMode != MeasureSpec.EXACTLY) {
					final int refWidth = getMeasuredWidth();
					final int width = (heightMode == MeasureSpec.AT_MOST) ? Math.min(height, (int) (refWidth / ratio + 0.5f)) : (int) (refWidth / ratio + 0.5f);
					setMeasuredDimension(refWidth, width);
					return;
				}
			} else if (fixMode == 1) {
				final int width = MeasureSpec.getSize(widthMeasureSpec);
				final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
				if (widthMode != MeasureSpec.EXACTLY) {
					final int refHeight = getMeasuredHeight();
					final int height = (widthMode == MeasureSpec.AT_MOST) ? Math.min(width, (int) (refHeight * ratio + 0.5f)) : (int) (refHeight * ratio + 0.5f);
					setMeasuredDimension(height, refHeight);
					return;
				}
			}
		}
	}

	public void setFixBy(int mode) {
		fixMode = mode;
	}

	@Override public void setImageDrawable(Drawable drawable) {
		if (drawable != null) {
			final int imgWidth = drawable.getIntrinsicWidth(), imgHeight = drawable.getIntrinsicHeight();
			if (imgHeight > 0 && ratioMode == 1) setRatio(imgWidth / (float) imgHeight);
		}
		super.setImageDrawable(drawable);
	}

	public void setRatio(float r) {
		// The one-argument form sets ratioMode to 1, which lets setImageDrawable overwrite the
		// ratio from every later drawable.
		setRatio(r, 1);
	}

	public void setRatio(float r, int mode) {
		ratio = r;
		ratioMode = mode;
	}

	protected LocalRatioImage() {
		super(null);
	}

	public LocalRatioImage(Context context) {
		super(context);
	}

	public LocalRatioImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalRatioImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
