package com.dalveren.app.apm.pagemonitor.data

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Detection input; the activity is held weakly so it can still be garbage collected.
 */
data class ScreenDetectParam(
    val activityRef: WeakReference<Activity>,
    var mainColorRateThreshold: Double
)
