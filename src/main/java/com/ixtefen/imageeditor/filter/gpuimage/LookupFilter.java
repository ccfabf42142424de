package com.ixtefen.imageeditor.filter.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * Colour lookup filter: maps each colour through the 512x512 lookup table set with setBitmap.
 */
public class LookupFilter extends GPUImageLookupFilter {

    public LookupFilter() {
        super();
    }
}
