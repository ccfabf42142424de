/*
 * Keeps the most recently created instance in a static field. handleIntent hands back the given
 * intent as the result, or a cancel when the intent is null, then finishes that instance.
 * isEnabled reports whether such an instance is set.
 */
package com.dalveren.app.ui.proxy

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ProxyActivity2 : Activity() {

    companion object {

        private var currentActivity: Activity? = null

        fun isEnabled(): Boolean {
            return currentActivity != null
        }

        fun handleIntent(intent: Intent?) {
            currentActivity?.let {
                if (intent != null) {
                    it.setResult(Activity.RESULT_OK, intent)
                } else {
                    it.setResult(Activity.RESULT_CANCELED)
                }
                it.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = this
    }

    override fun onDestroy() {
        // The identity check stops an older instance's destruction from clearing a newer one.
        if (currentActivity === this) {
            currentActivity = null
        }
        super.onDestroy()
    }
}
