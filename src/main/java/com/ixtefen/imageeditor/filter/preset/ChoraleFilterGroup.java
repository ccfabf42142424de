package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;
import com.ixtefen.imageeditor.filter.gpuimage.ResourceFilter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.g;

/**
 * Chorale preset filter
 */
public class ChoraleFilterGroup extends GPUImageFilterGroup {

    public LookupFilter lookupFilter;
    public g secondaryFilter;

    public ChoraleFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.o(BitmapUtils.decodeResource(context, FilterResources.choraleLookup));
        // No secondary bitmap is decoded here; ResourceFilter is built from the context alone.
        secondaryFilter = new ResourceFilter(context);

        // Filters run in the order added, so the lookup result feeds secondaryFilter.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }


}
