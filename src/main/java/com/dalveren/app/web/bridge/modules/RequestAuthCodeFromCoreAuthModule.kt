package com.dalveren.app.web.bridge.modules

/**
 * File-private, so it cannot clash with the TAG constants in sibling module files.
 */
private const val TAG = "RequestAuthCodeFromCoreAuthModule"
