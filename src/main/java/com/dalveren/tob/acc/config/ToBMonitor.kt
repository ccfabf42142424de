package com.dalveren.tob.acc.config

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.gson.JsonObject

/** The host app's watcher of the SDK's web pages: their lifecycle and whether each launch worked. */
interface ToBMonitor {
    fun attachBaseContext(context: Context?)
    fun onCreate(activity: Activity, savedInstanceState: Bundle?)
    fun onStart()
    fun onRestart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    /** result is an AppServices.LaunchResult value; data holds its details (e.g. "trace" on failure). */
    fun onLaunchResult(result: Int, data: JsonObject)
}
