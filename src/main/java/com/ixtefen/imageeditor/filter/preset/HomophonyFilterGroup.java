/*
 * Builds the Homophony preset as a two-stage GPUImage filter group. Both stages are lookup filters
 * loaded from named resources: a LookupFilter with homophonyLookup, then a plain
 * GPUImageLookupFilter with homophonySecondary. Unlike the groups built on ResourceFilter, both
 * tables are picked here.
 */
package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * Homophony preset filter
 */
public class HomophonyFilterGroup extends GPUImageFilterGroup {

    public LookupFilter lookupFilter;
    public GPUImageLookupFilter secondaryFilter;

    public HomophonyFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.homophonyLookup));
        secondaryFilter = new GPUImageLookupFilter();
        // The second table is set on the library filter directly, not through the custom
        // LookupFilter.
        secondaryFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.homophonySecondary));

        // Order matters: the secondary lookup receives the first lookup's output.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }

}
