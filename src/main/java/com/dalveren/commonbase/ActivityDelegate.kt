package com.dalveren.commonbase

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * Hooks a module registers with ServiceRouter to follow every BaseActivity: it may wrap the base
 * context (return null to keep it) and is told of each lifecycle step after the activity's own.
 */
interface ActivityDelegate {
    fun wrapBaseContext(base: Context): Context?

    fun onCreate(activity: Activity, savedInstanceState: Bundle?)

    fun onDestroy()

    fun onPause()

    fun onResume()

    fun onStart()

    fun onStop()
}
