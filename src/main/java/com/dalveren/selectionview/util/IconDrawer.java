/*
 * Draws a bitmap icon of a fixed square size centred on each selection box, using a shared paint
 * that filters and anti-aliases; drawIcons repeats drawIcon over a list.
 */
package com.dalveren.selectionview.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalveren.selectionview.SelectionBox;

import java.util.List;

public final class IconDrawer {

	public static final IconDrawer instance = new IconDrawer();

	// Paint object used to draw the icon bitmaps
	public static final Paint iconPaint;

	static {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);

		// FILTER_BITMAP_FLAG smooths the bitmap when it is scaled to iconSize.
		iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		iconPaint.setAntiAlias(true);
	}

	public void drawIcon(Canvas canvas, SelectionBox box, Bitmap icon, int iconSize) {
		// Halving by shift truncates: a box with left 10 and width 101 gives centre x 60, and
		// iconSize 40 then spans x 40 to 80.
		int centerX = box.getLeft() + (box.getWidth() >> 1);
		int centerY = box.getTop() + (box.getHeight() >> 1);

		float left = centerX - iconSize / 2f;
		float top = centerY - iconSize / 2f;
		float rightBound = left + iconSize;
		float bottomBound = top + iconSize;

		RectF rectF = new RectF(left, top, rightBound, bottomBound);
		// A null source rect draws the whole bitmap, scaled into the destination square.
		canvas.drawBitmap(icon, null, rectF, iconPaint);
	}

	public void drawIcons(Canvas canvas, List<SelectionBox> boxes, Bitmap icon, int iconSize) {
		for (SelectionBox box : boxes) {
			instance.drawIcon(canvas, box, icon, iconSize);
		}
	}

}
