/*
 * One request as it goes through the network layer: its record, the bodies sent and received,
 * and which sides are done. Once both sides are done it is reported: failed requests are then
 * written to today's network log (NetLogManager).
 */
package com.dalveren.apm.net.process

import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.net.meta.OkHttpCache
import com.dalveren.apm.net.meta.OkTcpCache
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

    @SerializedName("requestHeaders")
    var requestHeaders: Map<String, List<String>>? = null

    @SerializedName("responseHeaders")
    var responseHeaders: Map<String, List<String>>? = null

    @SerializedName("exceptionStack")
    var exceptionStack: String? = null

    /** Timeouts of the call, in ms (0: none). */
    @SerializedName("readTimeout")
    var readTimeout: Long = 0

    @SerializedName("writeTimeout")
    var writeTimeout: Long = 0

    @SerializedName("connectTimeout")
    var connectTimeout: Long = 0

    @SerializedName("callTimeout")
    var callTimeout: Long = 0

    /** Set once the response's return code has been parsed. */
    @Transient
    @Volatile
    var isReady: Boolean = false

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
        if (record.taskName == "oktcp") OkTcpCache.put(record) else OkHttpCache.put(record)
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
