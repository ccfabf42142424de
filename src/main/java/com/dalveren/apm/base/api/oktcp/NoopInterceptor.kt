/*
 * Returns each received push envelope unchanged; as an object, one instance is shared by all
 * users.
 */
package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.TcpEventListener
import com.ixtefen.oktcp.internal.PushEnvelope

object NoopInterceptor : TcpEventListener {
    override fun onPushReceived(tcpInterceptorChain: PushEnvelope): PushEnvelope {
        return tcpInterceptorChain
    }
}
