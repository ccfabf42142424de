/*
 * The head segmentation model of the templates (vendor type "3"). resetDetector drops the detector
 * state kept from the last template, so the next use starts fresh on the model already on disk.
 */
package com.dalveren.sz.mediasdk.function.effect;

import com.dalveren.sz.mediasdk.function.base.BaseFunction;
import com.dalveren.sz.mediasdk.function.base.SSZFunctionID;

public class HeadSegmentFunction extends BaseFunction {
    private boolean detectorLoaded;

    public HeadSegmentFunction() {
        super(SSZFunctionID.TEMPLATE_HEAD_SEGMENT);
    }

    @Override
    public boolean prepare() {
        detectorLoaded = super.prepare();
        return detectorLoaded;
    }

    public boolean isDetectorLoaded() {
        return detectorLoaded;
    }

    public void resetDetector() {
        detectorLoaded = false;
    }
}
