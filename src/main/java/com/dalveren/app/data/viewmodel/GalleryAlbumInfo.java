package com.dalveren.app.data.viewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the device gallery: its id (-1 for the album of all items), name and items.
 */
public class GalleryAlbumInfo {

    private long id;
    private String name;
    private final ArrayList<GalleryItemInfo> imageList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addImage(String path, int width, int height) {
        imageList.add(GalleryItemInfo.newGalleryImage(path, width, height));
    }

    public void addVideo(String path, long videoTime) {
        imageList.add(GalleryItemInfo.newGalleryVideo(path, videoTime));
    }

    public List<GalleryItemInfo> getImageList() {
        return imageList;
    }

    public ArrayList<GalleryItemInfo> getPathList() {
        return imageList;
    }

    /** The path of the album's first item, its cover; null for an empty album. */
    public String getImagePath() {
        return imageList.isEmpty() ? null : imageList.get(0).getPath();
    }
}
