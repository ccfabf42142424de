package com.dalveren.app.web.bridge.modules

/**
 * Kept private to this file, so each bridge module file can reuse the name TAG.
 */
private const val TAG = "SaveMediaToDeviceAlbumModule"
