package com.dalveren.apm.base.api.activity

import android.app.Activity
import com.dalveren.android.spear.SpearNoop

/**
 * Spear no-op for ActivityApi; both report methods ignore their activity and uptime arguments.
 */
@SpearNoop
class ActivityNoop: ActivityApi {
    override fun reportBizPageLoadEnd(activity: Activity, uptime: Long) {
        // do nothing
    }

    override fun reportBizPageLoadStart(activity: Activity, uptime: Long) {
        // do nothing
    }
}
