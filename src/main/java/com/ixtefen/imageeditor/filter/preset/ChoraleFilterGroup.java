/*
 * Builds the Chorale preset as a two-stage GPUImage filter group. The first stage is a
 * LookupFilter fed the choraleLookup bitmap. The second stage is a ResourceFilter, which gets only
 * the context, so no Chorale-specific table is chosen for it here.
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
 * Chorale preset filter
 */
public class ChoraleFilterGroup extends GPUImageFilterGroup {

    /**
     * Public so callers can reach each stage after the group has been built.
     */
    public LookupFilter lookupFilter;
    public GPUImageLookupFilter secondaryFilter;

    public ChoraleFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.choraleLookup));
        secondaryFilter = new ResourceFilter(context);

        // GPUImageFilterGroup runs filters in the order they are added, so the Chorale lookup's
        // output becomes the secondary filter's input.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }


}
