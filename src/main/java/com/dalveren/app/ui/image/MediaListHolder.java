package com.dalveren.app.ui.image;

import java.util.List;

/**
 * Hands a media list to the next ImageBrowserActivity, which takes it (and clears this) when it
 * starts.
 */
public final class MediaListHolder {

    public static List<MediaData> mediaList;

    private MediaListHolder() {
    }
}
