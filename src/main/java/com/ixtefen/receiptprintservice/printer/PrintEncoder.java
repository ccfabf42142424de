/*
 * Turns a bitmap at an x, y offset, or a line feed, into printer bytes.
 */
package com.ixtefen.receiptprintservice.printer;

import android.graphics.Bitmap;

public interface PrintEncoder {
    PrintData encode(int i, int i2, Bitmap bitmap);

    PrintData encodeLinefeed();
}
