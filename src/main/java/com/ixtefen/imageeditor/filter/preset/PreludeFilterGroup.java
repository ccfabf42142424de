package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.g;

/**
 * Prelude preset filter
 */
public class PreludeFilterGroup extends GPUImageFilterGroup {

    public LookupFilter lookupFilter;
    public g secondaryFilter;

    /**
     * Both resources are decoded on the calling thread while the group is built.
     */
    public PreludeFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.o(BitmapUtils.decodeResource(context, FilterResources.preludeLookup));
        secondaryFilter = new g();
        secondaryFilter.o(BitmapUtils.decodeResource(context, FilterResources.preludeSecondary));

        // GPUImageFilterGroup runs filters in the order added, so the lookup output feeds
        // secondaryFilter; swapping these calls changes the result.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }

}
