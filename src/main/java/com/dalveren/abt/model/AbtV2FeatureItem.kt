package com.dalveren.abt.model

import com.google.gson.annotations.SerializedName

/**
 * 实验组中的feature参数配置，每个实验组可以配置一组feature
 * 应用侧可以使用ab feature key获取到对应的配置
 */
data class AbtV2FeatureItem(
    /**
     * feature key：用来获取实验组分配信息
     */
    @SerializedName("feature_key")
    val key: String,

    @SerializedName("feature_value")
    val value: String?
)
