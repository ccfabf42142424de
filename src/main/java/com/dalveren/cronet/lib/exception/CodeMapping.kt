/*
 * Turns a failed request's exception into a single integer code. A Cronet NetworkException is
 * translated from its own errorCode. Any other exception is classified by its type in formatCode,
 * where the first matching branch wins.
 */
package com.dalveren.cronet.lib.exception

import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLProtocolException

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

import org.chromium.net.NetworkException

/**
 * Maps request exceptions to numeric error codes.
 */
object CodeMapping {

    // subclasses are matched before their parents where the order requires it
    private fun formatCode(e: Exception): Int {
        // Branches are tested top to bottom, so a subclass must come before its parent.
        // BindException, ConnectException, NoRouteToHostException and PortUnreachableException all
        // extend SocketException and would otherwise yield 6. The three SSL subclasses sit above
        // SSLException for the same reason. Anything unmatched yields 16.
        return when (e) {
            is BindException -> 17
            is ConnectException -> 1
            is NoRouteToHostException -> 3
            is PortUnreachableException -> 4
            is SocketException -> 6
            is HttpRetryException -> 2
            is ProtocolException -> 5
            is SocketTimeoutException -> 7
            is UnknownHostException -> 8
            is UnknownServiceException -> 9
            is ConnectionShutdownException -> 14
            is StreamResetException -> 15
            is SSLHandshakeException -> 11
            is SSLKeyException -> 13
            is SSLProtocolException -> 12
            is SSLException -> 10
            else -> 16
        }
    }

    fun parseException(exception: Exception): Int {
        // A NetworkException never reaches formatCode; its errorCode alone decides the result. For
        // example, errorCode 6 gives 7, and any code outside 1..11 gives 1016.
        if (exception is NetworkException) {
            // Cronet error codes
            return when (exception.errorCode) {
                1 -> 8
                2 -> 1008
                3 -> 1003
                4 -> 1004
                5 -> 14
                6 -> 7
                7 -> 1007
                8 -> 1108
                9 -> 1009
                10 -> 1010
                11 -> 1011
                else -> 1016
            }
        }
        return formatCode(exception)
    }
}
