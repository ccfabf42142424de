package com.dalveren.app.ui.home.native_home

/**
 * Listener for the native home page's pause and resume, registered on [HomeLifeCycleObserver].
 */
interface NativeHomeTag {
    fun onPause()

    fun onResume()
}
