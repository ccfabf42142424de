package com.dalveren.sz.picuploadsdk;

import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.model.MMSUpload;

/**
 * Reads the AB test code from endpointService, with safe null handling.
 */
public final class AbTestReader {

    /**
     * Returns the abTest field from endpointService, or null if not available.
     */
    public static String getAbTest() {
        MMSImgData data = EndpointServiceHolder.getInstance().getCacheData();
        // A missing image data or upload section yields null, the same as an unset abTest.
        if (data != null) {
            MMSUpload mmsUpload = data.mmsUpload;
            if (mmsUpload != null) {
                return mmsUpload.abTest;
            }
        }
        return null;
    }
}
