package com.dalveren.app.react.util.image

/**
 * Log tag for messages from this file.
 */
private const val TAG = "MediaControllerProxyActivity"
