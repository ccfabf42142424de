/*
 * Draws four rounded L-shaped corner marks for a rectangle onto a Canvas. drawCorners computes the
 * two arm lengths once. It passes them, a scratch Rect and the caller's RectF to four per-corner
 * methods. Each of those draws two bars and a quarter-circle wedge, and uses setCornerBounds to
 * place the wedge's square bounds. The caller's arcBounds is overwritten on every call.
 */
package com.dalveren.selectionview.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class CornerDrawer {

	public static final CornerDrawer instance = new CornerDrawer();

	public void drawCorners(Canvas canvas, Paint paint, RectF arcBounds, Rect sharedRectangle, int strokeWidth, int cornerWidth) {
		final int left = sharedRectangle.left;
		final int top = sharedRectangle.top;
		final int right = sharedRectangle.right;
		final int bottom = sharedRectangle.bottom;
		// One scratch Rect is shared by all four corner calls, and each call overwrites it before
		// drawing.
		final Rect tempRect = new Rect();
		// Index 0 is the horizontal arm and index 1 the vertical arm. Each is the smaller of
		// strokeWidth and half the side minus cornerWidth, so an arm reaches at most the side's
		// midpoint. For a 100-wide box with cornerWidth 10 and strokeWidth 50, the arm is min(50,
		// 40) = 40 and ends at left + 10 + 40 = 50.
		final Integer[] lengths = {
				Math.min(strokeWidth, ((right - left) >> 1) - cornerWidth),
				Math.min(strokeWidth, ((bottom - top) >> 1) - cornerWidth)
		};
		drawTopLeftCorner(canvas, paint, tempRect, arcBounds, left, top, lengths, cornerWidth);
		drawTopRightCorner(canvas, paint, tempRect, arcBounds, right, top, lengths, cornerWidth);
		// This call receives left and bottom, so it draws at the bottom-left point; the next call
		// receives right and bottom and draws at the bottom-right point.
		drawBottomRightCorner(canvas, paint, tempRect, arcBounds, left, bottom, lengths, cornerWidth);
		drawBottomLeftCorner(canvas, paint, tempRect, arcBounds, right, bottom, lengths, cornerWidth);
	}

	public void drawTopLeftCorner(Canvas canvas, Paint paint, Rect tempRect, RectF arcBounds, int left, int top, Integer[] lengths, int cornerWidth) {
		final int offSet = cornerWidth;
		final int x1 = left + cornerWidth;
		final int x2 = left + lengths[0] + offSet;
		final int y1 = top + cornerWidth;

		tempRect.set(x1, top, x2, y1);
		canvas.drawRect(tempRect, paint);
		tempRect.set(left, y1, x1, top + lengths[1] + offSet);
		canvas.drawRect(tempRect, paint);
		setCornerBounds(arcBounds, x1, y1, cornerWidth);
		// Canvas angles run clockwise from +x, so 180 to 270 fills the up-left quadrant around
		// (left+cornerWidth, top+cornerWidth), rounding the outer corner between the two bars.
		canvas.drawArc(arcBounds, 180f, 90f, true, paint);
	}

	/**
	 * Mirrors the top-left case: the bars stop stroke short of right, and the wedge centred at
	 * (right-stroke, top+stroke) sweeps 270 to 360, the up-right quadrant.
	 */
	public void drawTopRightCorner(Canvas canvas, Paint paint, Rect tempRect, RectF arcBounds, int right, int top, Integer[] lengths, int stroke) {
		int offSet = stroke;
		int x1 = right - lengths[0] - offSet;
		int x2 = right - stroke;
		int y1 = top + stroke;
		tempRect.set(x1, top, x2, y1);
		canvas.drawRect(tempRect, paint);
		tempRect.set(x2, y1, right, top + lengths[1] + offSet);
		canvas.drawRect(tempRect, paint);
		setCornerBounds(arcBounds, x2, y1,stroke);
		canvas.drawArc(arcBounds, 270f, 90f, true, paint);
	}

	/**
	 * Works at the left edge: the vertical bar ends at bottom-stroke, the horizontal bar starts at
	 * left+stroke, and the wedge sweeps 90 to 180, the down-left quadrant.
	 */
	public void drawBottomRightCorner(Canvas canvas, Paint paint, Rect tempRect, RectF arcBounds,
	                                   int left, int bottom, Integer[] lengths, int cornerStrokeWidth) {
		int offSet = cornerStrokeWidth;
		int x1 = left;
		int x2 = left + cornerStrokeWidth;
		int y1 = bottom - lengths[1] - offSet;
		int y2 = bottom - cornerStrokeWidth;
		tempRect.set(x1, y1, x2, y2);
		canvas.drawRect(tempRect, paint);
		tempRect.set(x2, y2, x1 + lengths[0] + offSet, bottom);
		canvas.drawRect(tempRect, paint);
		setCornerBounds(arcBounds, x2, y2, cornerStrokeWidth);
		canvas.drawArc(arcBounds, 90f, 90f, true, paint);
	}

	/**
	 * Works at the right edge: the vertical bar ends at bottom-stroke, the horizontal bar ends at
	 * right-stroke, and the wedge sweeps 0 to 90, the down-right quadrant.
	 */
	public void drawBottomLeftCorner(Canvas canvas, Paint paint, Rect tempRect, RectF arcBounds,
	                                  int right, int bottom, Integer[] lengths, int cornerStrokeWidth) {
		int offSet = cornerStrokeWidth;
		int x1 = right - cornerStrokeWidth;
		int x2 = right;
		int y1 = bottom - lengths[1] - offSet;
		int y2 = bottom - cornerStrokeWidth;
		tempRect.set(x1, y1, x2, y2);
		canvas.drawRect(tempRect, paint);
		tempRect.set(right - lengths[0] - offSet, y2, x1, bottom);
		canvas.drawRect(tempRect, paint);
		setCornerBounds(arcBounds, x1, y2, cornerStrokeWidth);
		canvas.drawArc(arcBounds, 0f, 90f, true, paint);
	}

	/**
	 * Sets a square of side 2*cornerWidth centred on the point, so a 90 degree pie inside it has
	 * radius cornerWidth; centre (20, 30) with width 10 gives (10, 20, 30, 40).
	 */
	public void setCornerBounds(RectF arcBounds, int cornerCenterX, int cornerCenterY, int cornerWidth) {
		arcBounds.set(cornerCenterX - cornerWidth, cornerCenterY - cornerWidth, cornerCenterX + cornerWidth, cornerCenterY + cornerWidth);
	}

}
