/*
 * Forwards tab hide and show events for a view, with its PageTracking, to LuBanEventHooks; the
 * Activity extension forms ignore their receiver and call the plain methods. api() always throws,
 * so nothing here goes through it.
 */
package com.dalveren.luban.api

import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.inner.LuBanEventHooks

class ActivityApi : BaseApi<Any>() {
    @Keep
    fun Activity.lubanOnTabHide(view: View, pageTracking: PageTracking) {
        onTabHide(view, pageTracking)
    }

    @Keep
    fun Activity.lubanOnTabShow(view: View, pageTracking: PageTracking) {
        onTabShow(view, pageTracking)
    }

    @Keep
    fun onTabHide(view: View, pageTracking: PageTracking) {
        LuBanEventHooks.onTabHide(view, pageTracking)
    }

    @Keep
    fun onTabShow(view: View, pageTracking: PageTracking) {
        LuBanEventHooks.onTabShow(view, pageTracking)
    }

    internal override fun api(): Any {
        throw RuntimeException("Not yet implemented")
    }
}
