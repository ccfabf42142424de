/*
 * Declares a tag string that is private to this file.
 */
package com.dalveren.app.react.modules.ui.location

private const val TAG = "LocationErrorData"
