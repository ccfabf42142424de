/*
 * The APMS tracker the host hands to the SDK. In inner-report mode the SDK's own reporters stay
 * silent, because the host reports the events itself.
 */
package com.dalveren.luban.trackerinternal.apms

class ApmsTracker(private val innerReport: Boolean) {

    fun isInnerReport(): Boolean = innerReport
}
