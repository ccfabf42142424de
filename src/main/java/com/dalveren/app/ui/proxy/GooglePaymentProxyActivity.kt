/*
 * Keeps a static reference to the current activity so callers can check whether it is showing and
 * close it with a result.
 */
package com.dalveren.app.ui.proxy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalveren.luban.LuBanActivity

class GooglePaymentProxyActivity : LuBanActivity() {
    companion object {

        private var currentActivity: Activity? = null

        fun isActive(): Boolean {
            return currentActivity != null
        }

        fun finishWithResult(data: Intent?) {
            currentActivity?.apply {
                // A non-null intent returns RESULT_OK with that data; null returns RESULT_CANCELED
                // with no data.
                if (data != null) setResult(RESULT_OK, data) else setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = this
    }

    override fun onDestroy() {
        if (currentActivity === this) {
            currentActivity = null
        }
        super.onDestroy()
    }
}
