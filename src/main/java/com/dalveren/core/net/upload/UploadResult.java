/*
 * Gson model of an upload reply, in which files holds its "files" string list.
 */
package com.dalveren.core.net.upload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadResult {

    @SerializedName("files")
    public List<String> files;
}
