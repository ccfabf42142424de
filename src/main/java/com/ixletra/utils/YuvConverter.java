/*
 * Turns a Bitmap into a byte buffer that holds a full-resolution luma plane followed by
 * interleaved chroma pairs, and maps barcode formats to integer codes. bitmapToNv21 reads the
 * pixels, sizes the buffer and hands both to argbToYuv.
 */
package com.ixletra.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

public class YuvConverter {
    @SuppressWarnings("SuspiciousNameCombination")
    public static void argbToYuv(byte[] yuv, int[] elePix, int width, int height) {
        int index = 0;
        int uvOffset = width * height;
        int rgba;
        int r;
        int g;
        int b;
        int y;
        int u;
        int v;
        int pixelStride = width;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < pixelStride; j++) {
                rgba = elePix[index++];
                r = (rgba & 0xff0000) >> 16;
                g = (rgba & 0xff00) >> 8;
                b = (rgba & 0xff) >> 0;
                // calculate YUV
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r + -74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r + -94 * g + -18 * b + 128) >> 8) + 128;

                y = y < 0 ? 0 : (Math.min(y, 255));
                u = u < 0 ? 0 : (Math.min(u, 255));
                v = v < 0 ? 0 : (Math.min(v, 255));

                yuv[index - 1] = (byte) y;
                // One V-then-U pair is written for the top-left pixel of each 2x2 block. A 4x2
                // image therefore gets 8 luma bytes and then 2 pairs, 12 bytes in total.
                if (i % 2 == 0 && j % 2 == 0) {
                    yuv[uvOffset++] = (byte) v;
                    yuv[uvOffset++] = (byte) u;
                }
            }
        }
    }

    /**
     * Returns a fixed integer for each listed format, and 200 for any format not listed.
     */
    public static int getFormatCode(BarcodeFormat format) {
        switch (format) {
            case CODABAR: return 38;
            case CODE_39: return 39;
            case CODE_93: return 93;
            case CODE_128: return 128;
            case EAN_8: return 8;
            case EAN_13: return 13;
            case ITF: return 25;
            case PDF_417: return 57;
            case QR_CODE: return 64;
            case RSS_14: return 34;
            case RSS_EXPANDED: return 35;
            case UPC_A: return 12;
            case UPC_E: return 9;
            default: return 200;
        }
    }

    public static byte[] bitmapToNv21(int width, int height, Bitmap b) {
        @SuppressWarnings("UnnecessaryLocalVariable") final int w = width , h = height;
        int[] argb = new int[w * h];
        b.getPixels(argb, 0, w, 0, 0, w, h);
        // odd dimensions are rounded up to even for the chroma plane
        final byte[] output = new byte[(w % 2 == 0 ? w : w + 1) * (h % 2 == 0 ? h : h + 1) * 3 / 2];
        argbToYuv(output, argb, w, h);
        // The bitmap is recycled here, so callers must not use it afterwards.
        b.recycle();
        return output;
    }
}
