/*
 * Builds the Prelude preset as a two-stage GPUImage filter group. A LookupFilter loaded with
 * preludeLookup runs first. A plain GPUImageLookupFilter loaded with preludeSecondary runs second.
 * Both bitmaps are decoded from resources when the group is constructed.
 */
package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * Prelude preset filter
 */
public class PreludeFilterGroup extends GPUImageFilterGroup {

    public LookupFilter lookupFilter;
    public GPUImageLookupFilter secondaryFilter;

    public PreludeFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.preludeLookup));
        secondaryFilter = new GPUImageLookupFilter();
        secondaryFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.preludeSecondary));

        // The add order sets the render order: the first lookup's output becomes the input of the
        // secondary lookup.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }

}
