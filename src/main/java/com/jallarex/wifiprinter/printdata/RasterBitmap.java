/*
 * Draws bitmaps onto a white RGB_565 canvas and converts the used area into a byte command with
 * one bit per pixel. setSize must run first to create the canvas. drawBitmap tracks the lowest
 * drawn edge in contentHeight, and toRasterBytes crops to that height plus extraHeight.
 */
package com.jallarex.wifiprinter.printdata;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

@SuppressLint("SdCardPath")
public class RasterBitmap {
	public Canvas canvas = null;
	public Bitmap bitmap = null;
	public float contentHeight = 0;
	public int extraHeight = 0;
	public int width = 0;
	
	public void drawBitmap(float left, float top, Bitmap bitmap) {
		bitmap.setDensity(this.bitmap.getDensity());
		canvas.drawBitmap(bitmap, left, top, null);
		if (contentHeight < top + bitmap.getHeight()) {
			contentHeight = top + bitmap.getHeight();
		}
	}
	
	public int getTotalHeight() {
		return (int)contentHeight + extraHeight;
	}
	
	public void setSize(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        this.width = width;
	}
	
	public void reset() {
    }
	
	public byte[] toRasterBytes() {
		Bitmap map = Bitmap.createBitmap(bitmap, 0, 0, width, this.getTotalHeight());
		// Width is divided by 8 with truncation, so a width of 385 gives 48 bytes per row and its
		// last pixel column is never read; the extra 8 bytes hold the header.
		int length = this.width/8*this.getTotalHeight()+8;
		byte[] command = new byte[length];
		command[0] = 0x1D;
		command[1] = 0x76;
		command[2] = 0x30;
		command[3] = 0;
		int xlength = this.width/8;
		// Bytes per row and height are each split into a low byte then a high byte; a height of
		// 300 gives 44 and 1.
		command[4] = (byte) (xlength%256);
		command[5] = (byte) (xlength/256);
		command[6] = (byte) (this.getTotalHeight()%256);
		command[7] = (byte) (this.getTotalHeight()/256);
		int count = 7;
		float[] hsv = new float[3];
		for (int h = 0; h < this.getTotalHeight(); h++) {
			for (int ww = 0; ww < this.width/8; ww++) {
				byte value = (byte) 0;
				for (int w = 0; w < 8; w++) {
					Color.colorToHSV(map.getPixel(ww*8+w, h), hsv);
					// Pixels with an HSV value above 0.8 leave their bit at 0, and darker ones set
					// it, with the leftmost pixel in the top bit; value starts at 0 and each bit
					// is toggled at most once.
					if (hsv[2] > 0.8f) {
						value |= (byte)(0) << (7-w);
					}
					else {
						value ^= (byte)(1) << (7-w);
					}
				}
				command[++count] = value;
			}
		}
		return command;
	}
}
