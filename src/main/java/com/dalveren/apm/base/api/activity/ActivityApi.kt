/*
 * Service contract for reporting when an activity's business page load starts and ends, each with
 * an uptime value.
 */
package com.dalveren.apm.base.api.activity

import android.app.Activity
import com.dalveren.android.spear.SpearService

@SpearService
interface ActivityApi {
    fun reportBizPageLoadEnd(activity: Activity, uptime: Long)
    fun reportBizPageLoadStart(activity: Activity, uptime: Long)
}
