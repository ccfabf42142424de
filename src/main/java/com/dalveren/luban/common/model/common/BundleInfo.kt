/*
 * Gson-mapped record of a bundle's name, download url and md5 value.
 */
package com.dalveren.luban.common.model.common

import com.google.gson.annotations.SerializedName

data class BundleInfo(
  @SerializedName("name")
  val name: String,
  @SerializedName("url")
  val url: String,
  @SerializedName("md5")
  val md5: String
)
