package com.dalveren.app.react.modules.app.datapoint

/**
 * A private top-level const is visible only in this file, so each file can have its own TAG.
 */
private const val TAG = "DataPointModule"
