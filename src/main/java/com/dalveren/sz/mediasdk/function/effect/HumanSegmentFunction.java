/*
 * The human (body) segmentation model of the templates (vendor type "2"). resetSegmenter drops
 * the segmenter state kept from the last template, so the next use starts fresh.
 */
package com.dalveren.sz.mediasdk.function.effect;

import com.dalveren.sz.mediasdk.function.base.BaseFunction;
import com.dalveren.sz.mediasdk.function.base.SSZFunctionID;

public class HumanSegmentFunction extends BaseFunction {
    private boolean segmenterLoaded;

    public HumanSegmentFunction() {
        super(SSZFunctionID.TEMPLATE_HUMAN_SEGMENT);
    }

    @Override
    public boolean prepare() {
        segmenterLoaded = super.prepare();
        return segmenterLoaded;
    }

    public boolean isSegmenterLoaded() {
        return segmenterLoaded;
    }

    public void resetSegmenter() {
        segmenterLoaded = false;
    }
}
