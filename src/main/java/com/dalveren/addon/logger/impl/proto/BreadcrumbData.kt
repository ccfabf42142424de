/*
 * Gson-mapped holder for a breadcrumb message and arbitrary data, both optional.
 */
package com.dalveren.addon.logger.impl.proto

import com.google.gson.annotations.SerializedName

data class BreadcrumbData(
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Any?,
)
