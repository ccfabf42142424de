package com.dalveren.app.web.bridge.modules

/**
 * File-private, so this TAG cannot conflict with the others declared in this package.
 */
private const val TAG = "ZenbeDexModule"
