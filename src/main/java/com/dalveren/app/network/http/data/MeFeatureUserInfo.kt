/*
 * BaseResponse subtype wrapping user tier data, read from the JSON key data by property name.
 */
package com.dalveren.app.network.http.data

private const val TAG = "MeFeatureUserInfo"

data class MeFeatureUserInfo(
    val data: MeFeatureUserInfoData
) : BaseResponse()
