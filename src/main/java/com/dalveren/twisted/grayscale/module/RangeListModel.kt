/*
 * Gson model for rule JSON: optional whitelist and blacklist pattern strings plus a range_list of
 * value pairs, each null when absent.
 */
package com.dalveren.twisted.grayscale.module

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RangeListModel<T>(
        @Expose
        var whitelist: String? = null,

        @Expose
        var blacklist: String? = null,

        @Expose
        @SerializedName("range_list")
        var rangeList: List<List<T>>? = null
)
