package com.dalveren.sz.mediasdk.function.detect.task

/**
 * A content detection run over the edited media (T: what it detects on). The edit page reports
 * its result with each page action while it is enabled, and releases it when the page goes away.
 */
interface DetectTask<T> {
    fun isEnabled(): Boolean

    /** The detection result as the JSON text that is reported. */
    fun getDetectResult(): String

    fun release()
}
