package com.dalveren.cronet.lib.response

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * Response body that reads from the given body and runs [customCloseHook] after closing it.
 */
abstract class CronetTransportResponseBody protected constructor(
    private val delegate: ResponseBody
) : ResponseBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun source(): BufferedSource = delegate.source()

    override fun close() {
        delegate.close()
        customCloseHook()
    }

    abstract fun customCloseHook()
}
