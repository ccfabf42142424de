/*
 * Groups four fixed integer constants that other code reads by name.
 */
package com.ixtefen.cropimage.library;

public final class CropIdValues {
    public static final int imageId = 2131298186;
    public static final int toolbarId = 2131297048;
    public static final int cropViewId = 2131296549;
    public static final int overlayId = 2131299106;
}
