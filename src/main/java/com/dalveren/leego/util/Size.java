package com.dalveren.leego.util;

/** Width and height in pixels of the area an image is loaded for. */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
