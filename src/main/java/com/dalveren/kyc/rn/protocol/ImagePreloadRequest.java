/*
 * Gson-read request whose JSON "urls" list supplies image URLs; the list is null when the key is
 * absent.
 */
package com.dalveren.kyc.rn.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImagePreloadRequest {

    @SerializedName("urls")
    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
