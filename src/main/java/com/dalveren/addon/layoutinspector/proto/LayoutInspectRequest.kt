/*
 * Holds the layout-inspection parameters that Gson reads from JSON. Each field stays null when its
 * key is absent.
 */
package com.dalveren.addon.layoutinspector.proto

import com.google.gson.annotations.SerializedName

class LayoutInspectRequest {
    @SerializedName("fileName")
    var fileName: String? = null
        private set

    @SerializedName("shouldReturnLayoutResult")
    var shouldReturnLayoutResult: Boolean? = null
        private set
}
