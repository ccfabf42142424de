package com.ixtefen.videolib.data;

import java.util.ArrayList;
import java.util.List;

/** The videos of one media-store bucket (folder). */
public class VideoAlbum {

  private final long id;
  private final String name;
  private final List<VideoItem> videos = new ArrayList<>();

  public VideoAlbum(long id, String name) {
    this.id = id;
    this.name = name;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<VideoItem> getVideos() {
    return videos;
  }
}
