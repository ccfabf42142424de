/*
 * One request as it goes through the network layer: its record, the bodies sent and received,
 * and which sides are done. Once both sides are done it is reported: failed requests are then
 * written to today's network log (NetLogManager).
 */
package com.dalveren.apm.net.process

import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.net.record.NetLogManager
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetProcessInfo(
    @SerializedName("record")
    val record: NetworkRecord
) {
    @SerializedName("requestBody")
    var requestBody: String? = null

    @SerializedName("responseBody")
    var responseBody: String? = null

    /** Key of the call in NetProcessManager. */
    @Transient
    var callId: Int = 0

    /** Set when the call's events have ended (callEnd or callFailed). */
    @Transient
    @Volatile
    var callFinished: Boolean = false

    /** Whether the call went to the network at all (false for a cached answer). */
    @Transient
    var hasNetworkActivity: Boolean = false

    /** Set when the response (or the failure) has been read. */
    @Transient
    @Volatile
    var isFinished: Boolean = false

    val isRequestDone: Boolean
        get() = callFinished

    val isResponseDone: Boolean
        get() = isFinished

    fun report() {
        GlobalScope.launch(ThreadDispatchers.io) {
            NetLogManager.save(this@NetProcessInfo)
        }
    }

    /** Ends a request that has no separate call events (TCP): reports it. */
    fun finish() {
        callFinished = true
        report()
    }
}
