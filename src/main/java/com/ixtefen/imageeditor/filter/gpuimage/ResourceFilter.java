package com.ixtefen.imageeditor.filter.gpuimage;

import android.content.Context;

import com.dalveren.app.R;
import com.ixtefen.cropimage.library.BitmapUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * Lookup filter whose table is the editor's built-in lookup resource, decoded from the context.
 */
public class ResourceFilter extends GPUImageLookupFilter {

    public ResourceFilter(Context context) {
        super();
        setBitmap(BitmapUtils.decodeResource(context, R.drawable.imageeditor_lookup_identity));
    }
}
