package com.ixtefen.videolib.data;

/** One video on the device: its file path and its length in milliseconds. */
public class VideoItem {

  private final String path;
  private final long duration;

  public VideoItem(String path, long duration) {
    this.path = path;
    this.duration = duration;
  }

  public String getPath() {
    return path;
  }

  public long getDuration() {
    return duration;
  }
}
