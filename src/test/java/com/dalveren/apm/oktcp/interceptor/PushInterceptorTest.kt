package com.dalveren.apm.oktcp.interceptor

import com.dalveren.apm.base.api.net.ParsedPacketResult
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.ixtefen.oktcp.TcpErrorInfo
import com.ixtefen.oktcp.internal.PushEnvelope
import com.ixtefen.tcpcore.TCPMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pushed packet's result handler is given the push's command as its url. */
@RunWith(RobolectricTestRunner::class)
class PushInterceptorTest {

    @Test
    fun resultHandlerGetsThePushCommandAsUrl() {
        var handledUrl: String? = null
        val interceptor = PushInterceptor(
            TcpRequestFactory { ParsedPacketResult("{\"code\":0}", "/push/order") },
            TcpResultHandler { _, _, url -> handledUrl = url; 0 },
            null
        )
        val message = object : TCPMessage {
            override fun getRequestId() = "1"
            override fun toByteArray() = ByteArray(0)
        }

        interceptor.onPushReceived(PushEnvelope(TcpErrorInfo(message)))

        assertEquals("/push/order", handledUrl)
    }
}
