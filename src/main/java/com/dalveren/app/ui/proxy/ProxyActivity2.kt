package com.dalveren.app.ui.proxy

import android.app.Activity
import android.content.Intent

class ProxyActivity2 : Activity() {

    companion object {

        private var currentActivity: Activity? = null

        fun hasActiveActivity(): Boolean {
            return currentActivity != null
        }

        fun finishWithResult(intent: Intent?) {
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
}
