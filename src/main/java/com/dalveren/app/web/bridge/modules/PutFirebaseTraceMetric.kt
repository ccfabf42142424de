package com.dalveren.app.web.bridge.modules

/**
 * Private to this file, so other files in this package can declare their own TAG.
 */
private const val TAG = "PutFirebaseTraceMetric"
