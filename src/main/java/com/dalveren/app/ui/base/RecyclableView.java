package com.dalveren.app.ui.base;

/**
 * An item view that holds something it must let go of (images, listeners) when its row is recycled.
 */
public interface RecyclableView {
    void recycle();
}
