package com.ixtefen.imageeditor.filter.main;

import android.content.Context;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The CROP edit: "cropFile" is where the cropped image is written; the view shows the crop frame
 * while it is previewed and loads that file once committed.
 */
public class CropFilterController extends FilterController {

    public CropFilterController() {
        super(FilterType.CROP);
    }

    @Override
    public GPUImageFilter createGpuFilter(Context context, EditFilter current) {
        return null;
    }
}
