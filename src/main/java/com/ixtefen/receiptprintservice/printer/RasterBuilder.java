/*
 * Draws bitmaps onto a white canvas ten times as tall as it is wide, tracks the lowest drawn row,
 * and packs the used rows into an ESC/POS raster command. init must run before drawBitmap and
 * toBytes.
 */
package com.ixtefen.receiptprintservice.printer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

@SuppressLint({"SdCardPath"})
public class RasterBuilder {
    public int width;
    public Canvas canvas = null;
    public Paint paint = null;
    public Bitmap combinedBmp = null;
    // Bottom edge of the lowest bitmap drawn so far. Together with extraHeight it sets how many
    // rows toBytes emits.
    public float cursorY = 0.0F;
    public byte[] buffer = null;
    public int extraHeight = 0;

    public void drawBitmap(float x, float y, Bitmap bitmap) {
        this.canvas.drawBitmap(bitmap, x, y, null);
        if (this.cursorY < ((float) bitmap.getHeight()) + y) {
            this.cursorY = ((float) bitmap.getHeight()) + y;
        }
    }

    public int getHeight() {
        return ((int) this.cursorY) + this.extraHeight;
    }

    public void init(int width) {
        // The drawn height must stay within width*10 rows, or the crop in toBytes fails. The white
        // fill matters because toBytes counts every pixel other than -1 as black.
        this.combinedBmp = Bitmap.createBitmap(width, width * 10, Bitmap.Config.ARGB_4444);
        this.canvas = new Canvas(this.combinedBmp);
        this.canvas.drawColor(-1);
        this.width = width;
        this.buffer = new byte[(width / 8)];
    }

    public void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(-16777216);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public byte[] toBytes() {
        Bitmap img = Bitmap.createBitmap(this.combinedBmp, 0, 0, this.width, getHeight());
        // Eight header bytes plus width/8 bytes per row. For example, width 384 and height 300
        // give xL 48, yL 44, yH 1 and 14408 bytes in all. xH is always 0, so width/8 must stay
        // below 256, and columns past the last multiple of 8 are dropped.
        byte[] imgData = new byte[((this.width / 8) * getHeight()) + 8];
        // ESC/POS raster image header: GS v 0, width in bytes, height in dots
        imgData[0] = (byte) 29;
        imgData[1] = (byte) 118;
        imgData[2] = (byte) 48;
        imgData[3] = (byte) 0;
        imgData[4] = (byte) (this.width / 8);
        imgData[5] = (byte) 0;
        imgData[6] = (byte) (getHeight() % 256);
        imgData[7] = (byte) (getHeight() / 256);
        // Starts one before index 8 because the copy loop increments before writing.
        int i = 8 - 1;
        // pack each row into bytes, one bit per pixel, any non-white pixel is black
        for (int y = 0; y < getHeight(); y++) {
            for (int x = 0; x < this.width / 8; x++) {
                this.buffer[x] = (byte) (((((((((img.getPixel((x * 8) + 0, y) == -1 ? 0 : 1) * 128) + ((img.getPixel((x * 8) + 1, y) == -1 ? 0 : 1) * 64)) + ((img.getPixel((x * 8) + 2, y) == -1 ? 0 : 1) * 32)) + ((img.getPixel((x * 8) + 3, y) == -1 ? 0 : 1) * 16)) + ((img.getPixel((x * 8) + 4, y) == -1 ? 0 : 1) * 8)) + ((img.getPixel((x * 8) + 5, y) == -1 ? 0 : 1) * 4)) + ((img.getPixel((x * 8) + 6, y) == -1 ? 0 : 1) * 2)) + (img.getPixel((x * 8) + 7, y) == -1 ? 0 : 1));
            }
            for (int x2 = 0; x2 < this.width / 8; x2++) {
                i++;
                imgData[i] = this.buffer[x2];
            }
        }
        return imgData;
    }
}
