/*
 * Holds a crop ratio and a preferred minimum image size. They default to 1.8 and 2000000 and are
 * read through getters.
 */
package com.dalveren.app.web;

@Deprecated
public class OpenICCameraMessage1 {

    private static final String TAG = "OpenICCameraMessage1";

    private float cropRatio = 1.8F;
    private int preferMinImageSize = 2000000;

    public float getCropRatio() {
        return cropRatio;
    }

    public int getPreferMinImageSize() {
        return preferMinImageSize;
    }
}
