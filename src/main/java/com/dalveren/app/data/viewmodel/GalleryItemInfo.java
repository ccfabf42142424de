package com.dalveren.app.data.viewmodel;

/**
 * One picture or video of the device gallery (or of a remote album), by its path.
 */
public class GalleryItemInfo {

    public String path;
    public boolean isChecked;
    public String thumbnailPath;
    public String mediaId;
    public boolean video;
    public long videoTime;
    public int width;
    public int height;

    public static GalleryItemInfo newGalleryImage(String path, String thumbnailPath, String mediaId, long videoTime) {
        GalleryItemInfo info = new GalleryItemInfo();
        info.path = path;
        info.thumbnailPath = thumbnailPath;
        info.mediaId = mediaId;
        info.videoTime = videoTime;
        return info;
    }

    public static GalleryItemInfo newGalleryImage(String path, int width, int height) {
        GalleryItemInfo info = new GalleryItemInfo();
        info.path = path;
        info.width = width;
        info.height = height;
        return info;
    }

    public static GalleryItemInfo newGalleryVideo(String path, long videoTime) {
        GalleryItemInfo info = new GalleryItemInfo();
        info.path = path;
        info.video = true;
        info.videoTime = videoTime;
        return info;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    /** The video's length in milliseconds; 0 for a picture. */
    public long getVideoTime() {
        return videoTime;
    }

    public long getDuration() {
        return videoTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
