package com.dalveren.video.feedvideolibrary.upload;

/**
 * What the caller says about a video being published; copied into the PublishResult.
 */
public class UploadParams {
    public String title;
    public String description;
    public String category;
    public String tags;
    public String location;
    public String visibility;
}
