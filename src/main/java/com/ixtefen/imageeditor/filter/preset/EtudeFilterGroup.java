/*
 * Builds the Etude preset as a GPUImage filter group of two stages. The first is a LookupFilter
 * loaded with the etudeLookup bitmap. The second is a ResourceFilter built from the context alone.
 * It has the same shape as the Chorale and March groups; only the first lookup bitmap differs.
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
 * Etude preset filter
 */
public class EtudeFilterGroup extends GPUImageFilterGroup {

    public LookupFilter lookupFilter;
    public GPUImageLookupFilter secondaryFilter;

    public EtudeFilterGroup(Context context) {
        lookupFilter = new LookupFilter();
        lookupFilter.setBitmap(BitmapUtils.decodeResource(context, FilterResources.etudeLookup));
        secondaryFilter = new ResourceFilter(context);

        // Add order is render order: the etude lookup runs first and its output feeds the
        // secondary filter, so swapping these calls changes the result.
        addFilter(lookupFilter);
        addFilter(secondaryFilter);
    }

    /**
     * Only delegates to super, so behaviour matches the inherited onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
