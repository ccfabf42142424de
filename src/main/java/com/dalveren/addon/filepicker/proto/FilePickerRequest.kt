/*
 * Gson-mapped picker options; hasFileTypes is true only when the type list is non-null and holds
 * at least one entry.
 */
package com.dalveren.addon.filepicker.proto

import com.google.gson.annotations.SerializedName

data class FilePickerRequest(
    @SerializedName("multipleSelection") var multipleSelection: Boolean,
    @SerializedName("fileTypes") var fileTypes: List<String>?
) {
    fun hasFileTypes(): Boolean {
        return fileTypes != null && fileTypes!!.isNotEmpty()
    }
}
