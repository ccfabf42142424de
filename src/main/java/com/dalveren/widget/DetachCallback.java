package com.dalveren.widget;

/**
 * Told when a {@link CompositeEditText} is detached from its window, to release what it holds.
 */
public interface DetachCallback {

    void release();
}
