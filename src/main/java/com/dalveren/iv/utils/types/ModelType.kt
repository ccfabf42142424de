package com.dalveren.iv.utils.types

/**
 * The IV SDK features that have their own model config file (alc_config_..., slc_config_...,
 * safe_config_..., icac_config_...).
 */
enum class ModelType {
    ALC,
    SLC,
    SAFE,
    ICAC
}
