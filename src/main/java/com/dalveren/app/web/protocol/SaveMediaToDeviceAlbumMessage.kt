/*
 * Bundles a media url with an integer type as one immutable data-class value.
 */
package com.dalveren.app.web.protocol

private const val TAG = "SaveMediaToDeviceAlbumMessage"

data class SaveMediaToDeviceAlbumMessage(
    val url: String,
    val type: Int
)
