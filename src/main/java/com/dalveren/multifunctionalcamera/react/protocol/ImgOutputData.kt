/*
 * Image output size and quality settings plus a preferred orientation. Each has a default, so an
 * empty constructor gives 600 by 800 at quality 80.
 */
package com.dalveren.multifunctionalcamera.react.protocol

data class ImgOutputData(
    val width: Int = 600,
    val height: Int = 800,
    val quality: Int = 80,
    val tnWidth: Int = 200,
    val tnHeight: Int = 200,
    val tnQuality: Int = 80,
    val preferOrientation: Int = 0
)
