package com.dalveren.video.feedvideolibrary.upload;

/**
 * Limits a video must meet before VideoUploader sends it: lengths in seconds, size in bytes; 0
 * means no limit.
 */
public class PublishParam {
    public int maxVideoLength;
    public int minVideoLength;
    public int maxVideoSize;
}
