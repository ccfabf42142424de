package com.ixtefen.imageeditor.filter;

/**
 * The kinds of edit the image editor applies and can undo.
 */
public enum FilterType {
    CROP,
    ROTATE,
    BRIGHTNESS,
    CONTRAST,
    SATURATION,
    FOCUS_BLUR,
    PRESET
}
