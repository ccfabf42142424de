package com.ixtefen.imageeditor.filter.main;

import android.content.Context;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * BRIGHTNESS, CONTRAST and SATURATION ("value" 0..100, 50 = unchanged) and FOCUS_BLUR (on while
 * "value" is set).
 */
public class AdjustFilterController extends FilterController {

    public AdjustFilterController(FilterType type) {
        super(type);
    }

    @Override
    public EditFilter getDefaultFilter() {
        EditFilter filter = new EditFilter();
        filter.put("value", 100);
        return filter;
    }

    @Override
    public GPUImageFilter createGpuFilter(Context context, EditFilter current) {
        if (!current.containsKey("value")) {
            return null;
        }
        float v = current.getInt("value") / 100f;
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(v - 0.5f);
            case CONTRAST:
                return new GPUImageContrastFilter(0.5f + v);
            case SATURATION:
                return new GPUImageSaturationFilter(v * 2f);
            case FOCUS_BLUR:
                return new GPUImageGaussianBlurFilter(2f * v);
            default:
                return null;
        }
    }
}
