package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

/**
 * Opera preset filter
 */
public class OperaFilter extends LookupFilter {

    /**
     * Decodes the lookup resource on every construction, on the calling thread.
     */
    public OperaFilter(Context context) {
        super();
        setBitmap(BitmapUtils.decodeResource(context, FilterResources.operaLookup));
    }
}
