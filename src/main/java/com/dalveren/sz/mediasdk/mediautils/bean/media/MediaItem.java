package com.dalveren.sz.mediasdk.mediautils.bean.media;

import java.io.Serializable;

/** One media file handed to a player: its local path or url. */
public class MediaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
