package com.dalveren.abt.model

import com.google.gson.annotations.SerializedName

/**
 * 一个实验关键点对应的多个实验组
 */
data class AbtV2PointExpMapItem(
    @SerializedName("point_id")
    val pointName: String,

    @SerializedName("group_ids")
    val pointValue: List<Long>?
)
