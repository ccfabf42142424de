/*
 * Turns a Bitmap into raster bytes for a printer whose line width in pixels is paperWidth, and
 * supplies fixed status and init commands. toRasterBytes scales the image to paperWidth while
 * keeping its aspect ratio. It then renders the result through RasterBitmap, either in one pass or
 * in slices of up to 2000 rows whose outputs are joined in order.
 */
package com.jallarex.wifiprinter.printcommand;

import android.graphics.Bitmap;
import android.util.Log;

import com.jallarex.wifiprinter.WifiPrinter;
import com.jallarex.wifiprinter.printdata.RasterBitmap;
import com.jallarex.wifiprinter.util.IoUtils;

import java.io.ByteArrayOutputStream;

public class MiniThermalCommandSet implements CommandSet {

  public int paperWidth;

  public MiniThermalCommandSet(int paperWidth) {
    this.paperWidth = paperWidth;
  }

  @Override
  public CommandData bitmapCommand(Bitmap bitmap) {
    return new CommandData(toRasterBytes(bitmap));
  }

  @Override
  public CommandData statusCommand() {
    return new CommandData(new byte[] {0x10, 0x04, 0x01});
  }

  @Override
  public CommandData initCommand() {
    return new CommandData(0x1B, 0x40);
  }

  public byte[] toRasterBytes(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }

    // The row count keeps the aspect ratio and is truncated: a 576x1200 bitmap at paperWidth 384
    // gives 384/576*1200 = 800 rows, so it takes the single-pass branch.
    final int RASTER_LENGTH = (int) (paperWidth / (double) bitmap.getWidth() * bitmap.getHeight());
    // Passing false asks for unfiltered scaling.
    Bitmap resized = Bitmap.createScaledBitmap(bitmap, paperWidth, RASTER_LENGTH, false);
    int partCount;
    byte[] result = null;
    if (RASTER_LENGTH < 2000) {
      RasterBitmap rb = new RasterBitmap();
      rb.setSize(paperWidth, RASTER_LENGTH);
      rb.reset();
      rb.drawBitmap(0, 0, resized);
      return rb.toRasterBytes();
    }

    // Tall images are rasterized in slices of at most 2000 rows
    partCount = RASTER_LENGTH / 2000;
    if (RASTER_LENGTH % 2000 != 0) {
      partCount++;
    }
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try {
      for (int i = 0; i < partCount; i++) {
        int length = i * 2000;
        Bitmap bit;

        // Only the last slice can be shorter; in the 4500-row case it covers rows 4000 to 4499.
        if (length + 2000 > RASTER_LENGTH) {
          bit = Bitmap.createBitmap(resized, 0, length, resized.getWidth(), RASTER_LENGTH - length);
        } else {
          bit = Bitmap.createBitmap(resized, 0, length, resized.getWidth(), 2000);
        }
        RasterBitmap rb = new RasterBitmap();
        rb.setSize(bit.getWidth(), bit.getHeight());
        rb.reset();
        rb.drawBitmap(0, 0, bit);
        outputStream.write(rb.toRasterBytes());
      }

      result = outputStream.toByteArray();
    } catch (Exception e) {
      WifiPrinter.getInstance()
          .getLogger()
          .logError("WifiPrint-MiniThermalPrinterCommandSet", Log.getStackTraceString(e));
    } finally {
      IoUtils.closeQuietly(outputStream);
    }
    // Null comes back when the input is null or any slice fails, and in the failure case the error
    // is logged first.
    return result;
  }
}
