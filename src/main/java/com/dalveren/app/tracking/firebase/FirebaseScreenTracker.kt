/*
 * Reports the current screen name to Firebase Analytics for one activity. updateScreen stores the
 * name and posts it at once, while reportCurrentScreen posts the stored name again. Every post
 * runs on the UI thread.
 */
package com.dalveren.app.tracking.firebase

import android.app.Activity
import com.facebook.react.bridge.UiThreadUtil
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker(private val activity: Activity) {
    private var screenName: String? = null

    /**
     * Posts nothing if updateScreen was never called or was last given null.
     */
    fun reportCurrentScreen() {
        postScreen(screenName)
    }

    fun updateScreen(name: String?) {
        screenName = name
        postScreen(name)
    }

    private fun postScreen(screenName: String?) {
        // The actual report is skipped for a null name, so a null posted here clears nothing on
        // the Firebase side.
        UiThreadUtil.runOnUiThread { reportScreen(screenName, this@FirebaseScreenTracker) }
    }

    companion object {
        private fun reportScreen(screenName: String?, tracker: FirebaseScreenTracker) {
            if (screenName != null) {
                val fbInstance = FirebaseAnalytics.getInstance(tracker.activity)
                fbInstance.setCurrentScreen(tracker.activity, screenName, null)
            }
        }
    }
}
