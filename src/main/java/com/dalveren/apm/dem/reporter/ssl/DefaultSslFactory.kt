package com.dalveren.apm.dem.reporter.ssl

import javax.net.ssl.SSLSocketFactory

/** Makes socket factories from the context DefaultSslContextBuilder holds. */
class DefaultSslFactory {
    fun create(): SSLSocketFactory = DefaultSslContextBuilder.build().socketFactory
}
