/*
 * Public fields for an image search, each mapped from a JSON key by SerializedName; the length of
 * the boundBox array is not checked.
 */
package com.dalveren.app.web.protocol;

import com.google.gson.annotations.SerializedName;

public class ImageSearchData {
    private static final String TAG = "ImageSearchData";

    @SerializedName("bigImageUri")
    public String bigImageUri;

    @SerializedName("boundBox")
    public int[] boundBox;

    @SerializedName("croppedImageUri")
    public String croppedImageUri;

    /**
     * Reads the JSON key uploadedHeight, and width below reads uploadedWidth, so these two Java
     * names differ from their keys.
     */
    @SerializedName("uploadedHeight")
    public int height;

    @SerializedName("imageId")
    public String imageId;

    @SerializedName("isFromHint")
    public boolean isFromHint;

    @SerializedName("scale")
    public double scale;

    @SerializedName("uploadedWidth")
    public int width;
}
