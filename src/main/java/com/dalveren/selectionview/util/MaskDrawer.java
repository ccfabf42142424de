package com.dalveren.selectionview.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class MaskDrawer {

	public static final MaskDrawer instance = new MaskDrawer();

	// Paint object used to fill the mask
	public static final Paint maskPaint;

	static {
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setStyle(Paint.Style.FILL);
		maskPaint.setColor(Color.parseColor("#6A000000"));
	}

	/**
	 * Covers everything outside the selection with four strips. Above and below span the full
	 * width, while left and right span only the selection's height. The strips therefore never
	 * overlap, so no area gets the translucent paint twice and turns darker.
	 */
	public void drawMask(Canvas canvas, Rect selection, int width, int height) {
		// Draw mask above the rectangle
		final Rect tempRect = new Rect(0, 0, width, selection.top);
		canvas.drawRect(tempRect, maskPaint);

		// Draw mask left of the rectangle
		tempRect.set(0, selection.top, selection.left, selection.bottom);
		canvas.drawRect(tempRect, maskPaint);

		// Draw mask right of the rectangle
		tempRect.set(selection.right, selection.top, width, selection.bottom);
		canvas.drawRect(tempRect, maskPaint);

		// Draw mask below the rectangle
		tempRect.set(0, selection.bottom, width, height);
		canvas.drawRect(tempRect, maskPaint);
	}

}
