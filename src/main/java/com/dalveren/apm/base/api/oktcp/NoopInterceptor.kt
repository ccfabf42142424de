package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.e

object NoopInterceptor : e {
    /**
     * Hands the chain back unchanged, so this interceptor alters nothing.
     */
    override fun c(tcpInterceptorChain: com.ixtefen.oktcp.internal.e): com.ixtefen.oktcp.internal.e {
        return tcpInterceptorChain
    }
}
