/*
 * Declares a tag string that is private to this file.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

private const val TAG = "MediaControllerHelper"
