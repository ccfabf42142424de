package com.dalveren.app.util;

import com.dalveren.app.R;
import com.ixtefen.android.appkit.tools.ResourceUtils;

/**
 * Texts for the gallery source keys of GalleryDataUtils.
 */
public final class MediaSourceUtils {

    private MediaSourceUtils() {
    }

    /** Why an item is disabled for this source; empty when the source disables nothing. */
    public static String getDisabledHint(String sourceKey) {
        if (GalleryDataUtils.SOURCE_IMAGE.equals(sourceKey)) {
            return ResourceUtils.getString(R.string.gallery_only_photos);
        }
        if (GalleryDataUtils.SOURCE_VIDEO.equals(sourceKey)) {
            return ResourceUtils.getString(R.string.gallery_only_videos);
        }
        return "";
    }
}
