/*
 * Encodes bitmaps as ESC/POS raster commands and a line feed as the single byte 10. The dot width
 * is read once, when the class loads, from PrinterManager's getPriority.
 */
package com.ixtefen.receiptprintservice.printer;

import android.graphics.Bitmap;

import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.PrinterManager;

public class DemoPrintEncoder implements PrintEncoder {
    public static final int paperWidth = PrinterManager.getInstance().getPriority();

    public DemoPrintEncoder() {
    }

    @Override
    public PrintData encodeLinefeed() {
        Logger.info("PrinterDemo", "linefeed");
        return new PrintData(10);
    }

    @Override
    public PrintData encode(int startX, int startY, Bitmap source) {
        // scale to the paper width, keeping the aspect ratio
        Bitmap bitmap = Bitmap.createScaledBitmap(source, paperWidth, (int) ((((double) paperWidth) / ((double) source.getWidth())) * ((double) source.getHeight())), false);
        // For example, a 200x100 source at width 384 becomes 384x192 and is drawn at startX,
        // startY on the raster canvas.
        RasterBuilder rasterBuilder = new RasterBuilder();
        rasterBuilder.init(paperWidth);
        rasterBuilder.initPaint();
        rasterBuilder.drawBitmap((float) startX, (float) startY, bitmap);
        return new PrintData(rasterBuilder.toBytes());
    }
}
