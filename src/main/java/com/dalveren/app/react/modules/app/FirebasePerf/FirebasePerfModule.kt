package com.dalveren.app.react.modules.app.FirebasePerf

/**
 * File-private, so it does not clash with TAG in other files of this package.
 */
private const val TAG = "FirebasePerfModule"
