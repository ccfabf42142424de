/*
 * Gson-mapped picker result holding a nullable list of FileData entries, as a JsonModel.
 */
package com.dalveren.addon.filepicker.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class FilePickerResponse(
    @SerializedName("files") val files: List<FileData>?
) : JsonModel() {
}
