/*
 * Photo-capture options, all defaulted, so TakePhotoRequestConfig() needs no arguments.
 */
package com.dalveren.react.sdk.view.protocol

import com.dalveren.multifunctionalcamera.react.protocol.ImgOutputData

data class TakePhotoRequestConfig(
    val flashMode: Int = 0,
    val facingMode: Int = 0,
    val output: ImgOutputData = ImgOutputData(),
    val saveToDeviceAlbum: Boolean = false
)
