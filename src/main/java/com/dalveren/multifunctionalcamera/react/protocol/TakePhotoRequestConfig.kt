/*
 * Holds photo request options: flash and facing modes, output image settings, and whether to save
 * to the device album.
 */
package com.dalveren.multifunctionalcamera.react.protocol

data class TakePhotoRequestConfig(
    val flashMode: Int = 0,
    val facingMode: Int = 0,
    val output: ImgOutputData = ImgOutputData(),
    val saveToDeviceAlbum: Boolean = false,
)
