/*
 * The records of the OkHttp calls in flight, shared by every interceptor. While the OkHttp task
 * runs (started), the first look-up of a call makes its record from the request (URL, domain,
 * method, start time); otherwise calls have no record.
 */
package com.dalveren.luban.module.okhttp.business.manager

import android.os.SystemClock
import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.module.data.ProcessRecord
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call

class ProcessManager private constructor() {

    private val records = ConcurrentHashMap<Int, ProcessRecord>()

    fun getRecord(call: Call): ProcessRecord? {
        records[CallIdUtils.callId(call)]?.let { return it }
        if (!started) return null
        val request = call.request()
        val netInfo = NetInfo().also {
            val page = PageTracker.getCurrentPage()
            it.requestUrl = request.url().toString()
            it.domain = request.url().host()
            it.method = request.method()
            it.pageId = page.pageId
            it.fromPage = page.fromPageId
            it.fetchStartTime = SystemClock.uptimeMillis()
        }
        return records.getOrPut(CallIdUtils.callId(call)) { ProcessRecord(netInfo) }
    }

    fun remove(callId: Int) {
        records.remove(callId)
    }

    companion object {
        private val instance = ProcessManager()

        @Volatile
        var started = false

        fun create(): ProcessManager = instance
    }
}
