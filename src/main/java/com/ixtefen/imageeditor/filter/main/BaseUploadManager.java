package com.ixtefen.imageeditor.filter.main;

import android.content.Context;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;
import com.ixtefen.imageeditor.filter.PreviewRunner;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The ROTATE edit: "rotation" (degrees), "flipX", "flipY". The view turns the bitmap itself, so
 * this draws no GPU filter.
 */
public class BaseUploadManager extends FilterController {

    public final PreviewRunner previewRunner = new PreviewRunner(this);

    public BaseUploadManager() {
        super(FilterType.ROTATE);
    }

    public PreviewRunner getPreviewRunner() {
        return previewRunner;
    }

    @Override
    public GPUImageFilter createGpuFilter(Context context, EditFilter current) {
        return null;
    }
}
