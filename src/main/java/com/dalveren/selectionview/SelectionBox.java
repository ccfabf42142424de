package com.dalveren.selectionview;

/**
 * A rectangular selection on the selection view, in view pixels.
 */
public class SelectionBox {

    private final int id;
    private int left;
    private int top;
    private int width;
    private int height;

    public SelectionBox(int id, int left, int top, int width, int height) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void moveTo(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
