/*
 * Implements every FullLoadModuleApi callback as an empty body, so the activity, intent, tab,
 * touch and key events passed in are dropped and no load-time data is ever recorded.
 */
package com.dalveren.luban.api.fullload

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.dalveren.luban.common.utils.page.PageTracking

/**
 * No-op implementation of [FullLoadModuleApi].
 */
class FullLoadModuleNoop : FullLoadModuleApi {
    override fun onActivityRestart(activity: Activity) {
    }

    override fun onActivityNewIntent(activity: Activity, intent: Intent) {
    }

    override fun onKeyDown(activity: Activity, keyCode: Int, event: KeyEvent) {
    }

    override fun onTabHide(view: View, pageTracking: PageTracking) {
    }

    override fun onTabShow(view: View, pageTracking: PageTracking) {
    }

    override fun dispatchTouchEvent(activity: Activity, event: MotionEvent?) {
    }

    override fun dispatchKeyEvent(activity: Activity, event: KeyEvent) {
    }

    /**
     * Returns null for every index, including negative or out-of-range ones, so callers must cope
     * with a missing entry.
     */
    override fun getLoadTimeDebugInfo(index: Int): LoadTimeDebugInfo? = null
}
