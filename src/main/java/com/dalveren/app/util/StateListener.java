package com.dalveren.app.util;

/**
 * A screen whose tab bar React pages can dim: canHandle says whether the page (tab id) is its own,
 * onResult gets the dim flag and colour.
 */
public interface StateListener {
    boolean canHandle(int tabId);

    void onResult(boolean isDim, int color);
}
