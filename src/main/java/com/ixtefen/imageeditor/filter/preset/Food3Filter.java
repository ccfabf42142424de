/*
 * Builds the Food 3 preset as one lookup filter whose table comes from the food3Lookup resource.
 */
package com.ixtefen.imageeditor.filter.preset;

import android.content.Context;

import com.ixtefen.cropimage.library.BitmapUtils;
import com.ixtefen.imageeditor.FilterResources;
import com.ixtefen.imageeditor.filter.gpuimage.LookupFilter;

/**
 * Filter food 3
 */
public class Food3Filter extends LookupFilter {

    public Food3Filter(Context context) {
        super();
        // The resource is decoded here, once for each new instance.
        setBitmap(BitmapUtils.decodeResource(context, FilterResources.food3Lookup));
    }
}
