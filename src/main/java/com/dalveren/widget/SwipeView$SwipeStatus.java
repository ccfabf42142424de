/*
 * Three states of a swipe: open, closed, or in motion.
 */
package com.dalveren.widget;

public enum SwipeView$SwipeStatus {
    Open,
    Close,
    Swiping,
}
