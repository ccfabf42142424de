/*
 * The breadcrumb session: startBreadCrumbSession marks when the SDK started for this process
 * (LaunchTimeProvider calls it at start-up), and reports lead their breadcrumbs with that
 * session-start crumb, ahead of the page visits.
 */
package com.dalveren.luban.common.utils.breadcrumbs

object BreadCrumbUtils {

    /** Wall-clock time the session started, or -1 before startBreadCrumbSession. */
    @Volatile
    var sessionStartMillis: Long = -1L
        private set

    @JvmStatic
    fun startBreadCrumbSession() {
        sessionStartMillis = System.currentTimeMillis()
    }
}
