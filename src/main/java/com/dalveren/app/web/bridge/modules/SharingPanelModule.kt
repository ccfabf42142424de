package com.dalveren.app.web.bridge.modules

/**
 * File-private constant, so every module file in this package may define its own TAG.
 */
private const val TAG = "SharingPanelModule"
