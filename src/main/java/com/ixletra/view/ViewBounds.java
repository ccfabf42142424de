package com.ixletra.view;

/**
 * Holds four edge coordinates; no ordering between them is checked.
 */
public class ViewBounds {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
