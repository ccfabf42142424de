package com.dalveren.app.react.view.mediabrowserview

/**
 * Log tag, visible only inside this file.
 */
private const val TAG = "MediaBrowserViewManager"
