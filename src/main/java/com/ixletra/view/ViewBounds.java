package com.ixletra.view;

/**
 * Holds a left/top corner and a width and height; no bounds are checked.
 */
public class ViewBounds {

    public int left;
    public int top;
    public int width;
    public int height;

    public ViewBounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
