/*
 * Extends BaseResponse with a data field of type Any?, accepting any JSON value.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

private const val TAG = "BlockAdsResponse"

class BlockAdsResponse(@SerializedName("data") val data: Any?) : BaseResponse()
