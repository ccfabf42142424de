package com.dalveren.app.web.bridge.modules

/**
 * Private to this file, so the same TAG name elsewhere in this package cannot collide.
 */
private const val TAG = "StopFirebaseTrace"
