package com.dalveren.chat.sdk

/**
 * How a loaded image is fitted into its target view.
 */
enum class ImageScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER
}
