/*
 * Builds the Nocturne preset as one lookup filter whose table comes from the nocturneLookup
 * resource.
 */
package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

/**
 * Nocturne preset filter
 */
public class NocturneFilter extends LookupFilter {

    public NocturneFilter(Context context) {
        super();
        // The resource is decoded here, once for each new instance.
        setBitmap(BitmapUtils.decodeResource(context, FilterResources.nocturneLookup));
    }
}
