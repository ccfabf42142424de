/*
 * Stand-in for the ZBar Android binding (com.yanzhenjie.zbar): no registry serves it and its
 * native scanner can't load on the JVM. An image in one of the formats the callers use:
 * "Y800"/"GREY" (one luminance byte a pixel, NV21 frames read as such), or "RGB4" (one ARGB int
 * a pixel, as Bitmap.getPixels gives).
 */
package com.yanzhenjie.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] bytes;
    private int[] ints;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    public void setData(byte[] data) {
        this.bytes = data;
        this.ints = null;
    }

    public void setData(int[] data) {
        this.ints = data;
        this.bytes = null;
    }

    public byte[] getData() {
        return bytes;
    }

    /** Only the conversion to luminance ("Y800" or "GREY") is supported. */
    public Image convert(String newFormat) {
        if (!"Y800".equals(newFormat) && !"GREY".equals(newFormat)) {
            throw new UnsupportedOperationException("unsupported format " + newFormat);
        }
        Image out = new Image(width, height, newFormat);
        out.setData(luminance());
        return out;
    }

    /** The luminance plane, width*height bytes. */
    byte[] luminance() {
        if (ints != null) {
            byte[] lum = new byte[width * height];
            for (int i = 0; i < lum.length && i < ints.length; i++) {
                int p = ints[i];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                lum[i] = (byte) ((r * 77 + g * 150 + b * 29) >> 8);
            }
            return lum;
        }
        return bytes;
    }
}
