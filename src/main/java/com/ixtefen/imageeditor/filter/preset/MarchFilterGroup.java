/*
 * Builds the March preset as a GPUImage filter group of two stages. The first is a LookupFilter
 * given the marchLookup bitmap. The second is a ResourceFilter built from the context alone, with
 * no March-specific resource passed to it.
 */
package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;
import com.ixtefen.imageeditor.filter.gpuimage.ResourceFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * March preset filter
 */
public class MarchFilterGroup extends GPUImageFilterGroup {

    public LookupFilter lookupFilter;
    public GPUImageLookupFilter secondaryFilter;

    public MarchFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.marchLookup));
        secondaryFilter = new ResourceFilter(context);

        // The group renders in add order, so marchLookup is applied before the secondary filter.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }

}
