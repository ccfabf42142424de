package com.dalveren.app.util;

import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.ui.gallery.GalleryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Which gallery items the opener of the gallery accepts. The key is the gallery's source key (the
 * "source" extra): "image" takes pictures only, "video" takes videos only, and an empty or any
 * other key takes both.
 */
public final class GalleryDataUtils {

    public static final String SOURCE_IMAGE = "image";
    public static final String SOURCE_VIDEO = "video";

    private GalleryDataUtils() {
    }

    public static boolean isSupported(GalleryItemInfo item, String sourceKey) {
        if (SOURCE_IMAGE.equals(sourceKey)) {
            return !item.isVideo();
        }
        if (SOURCE_VIDEO.equals(sourceKey)) {
            return item.isVideo();
        }
        return true;
    }

    /** A list of its own for the browser to hold, without the entries that have no path to show. */
    public static List<GalleryData> prepareList(List<GalleryData> items) {
        List<GalleryData> prepared = new ArrayList<>();
        if (items == null) {
            return prepared;
        }
        for (GalleryData data : items) {
            if (data != null && data.path != null && !data.path.isEmpty()) {
                prepared.add(data);
            }
        }
        return prepared;
    }
}
