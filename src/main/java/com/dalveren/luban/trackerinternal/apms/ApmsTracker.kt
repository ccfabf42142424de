/*
 * The APMS tracker the host hands to the SDK. In inner-report mode the SDK's own reporters stay
 * silent, because the host reports the events itself.
 */
package com.dalveren.luban.trackerinternal.apms

import com.dalveren.luban.LuBanSDK

class ApmsTracker(private val innerReport: Boolean) {

    fun isInnerReport(): Boolean = innerReport

    /** Hands a log line to the host's apt log. */
    fun aptLog(enable: Boolean, log: String) {
        LuBanSDK.config?.aptLogProvider?.aptLog(enable, "%s", log)
    }
}
