package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

/**
 * Serenade preset filter
 */
public class SerenadeFilter extends LookupFilter {

    /**
     * Decodes the lookup resource on every construction, on the calling thread.
     */
    public SerenadeFilter(Context context) {
        super();
        setBitmap(BitmapUtils.decodeResource(context, FilterResources.serenadeLookup));
    }
}
