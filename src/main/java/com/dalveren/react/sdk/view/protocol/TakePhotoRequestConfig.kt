/*
 * Photo-capture options, all defaulted, so TakePhotoRequestConfig() needs no arguments.
 */
package com.dalveren.react.sdk.view.protocol

data class TakePhotoRequestConfig(
    val flashMode: Int = 0,
    val facingMode: Int = 0,
    val output: ImgOutputData = ImgOutputData(),
    val saveToDeviceAlbum: Boolean = false
)
