/*
 * Picasso transformation that draws a resource bitmap centered on top of the loaded image and
 * returns the combined bitmap in place of the original.
 */
package com.dalveren.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.squareup.picasso.Transformation;

public class OverlayCenterTransformation implements Transformation {

    public int overlayResId;

    public OverlayCenterTransformation(int overlayResId) {
        this.overlayResId = overlayResId;
    }

    public final Bitmap overlayBitmap(Bitmap source) {
        // New bitmap with the source's size and config, so the result keeps the original
        // dimensions.
        Bitmap poster = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Bitmap overlay = ResourceUtils.getBitmap(overlayResId);

        Canvas canvas = new Canvas(poster);
        canvas.drawBitmap(source, new Matrix(), null);
        // Half the size difference centers the overlay. For example, a 200x100 source with a 50x50
        // overlay gives left 75 and top 25. A larger overlay gives negative offsets and is clipped
        // evenly on each side.
        float left = (float) ((source.getWidth() - overlay.getWidth()) / 2.0);
        float top = (float) ((source.getHeight() - overlay.getHeight()) / 2.0);
        // Picasso expects the source to be recycled when a different bitmap is returned. This
        // comes after the source is drawn and measured, since a recycled bitmap can no longer be
        // drawn.
        source.recycle();

        canvas.drawBitmap(overlay, left, top, null);

        return poster;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = overlayBitmap(source);
        return result;
    }

    @Override
    public String key() {
        // Includes the resource id so Picasso caches results for different overlays separately.
        return "OverlayCenterTransformation(" + overlayResId + ")";
    }
}
