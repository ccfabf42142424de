/*
 * Reads the whole OkHttp request body into memory while the provider is built, then serves Cronet
 * from that byte array. The constructor runs writeTo on the read executor and blocks the calling
 * thread until the bytes arrive or the timeout passes. A timeout, a failing body or any other
 * error becomes an IOException thrown from the constructor. After that, getLength reports the
 * array size, and read and rewind share position as the cursor into data.
 */
package com.dalveren.cronet.lib.request

import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.Uninterruptibles

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.RequestBody

import okio.Buffer

import org.chromium.net.UploadDataProvider
import org.chromium.net.UploadDataSink

class BufferStreamingUploadDataProvider : UploadDataProvider {

    /** The request body to read from.  */
    private val okHttpRequestBody: RequestBody

    private var readTaskExecutor: ListeningExecutorService

    /** The maximum amount of time to wait to write to Cronet's buffer  */
    private val writeTimeoutMillis: Long
    private var data: ByteArray

    private var position = 0

    constructor(
        okHttpRequestBody: RequestBody,
        readTaskExecutor: ExecutorService,
        timeoutMillis: Long
    ) {
        this.okHttpRequestBody = okHttpRequestBody
        this.readTaskExecutor = if (readTaskExecutor is ListeningExecutorService)
            readTaskExecutor
        else
            MoreExecutors.listeningDecorator(readTaskExecutor)
        // A timeout of 0 becomes Int.MAX_VALUE ms (2147483647, about 24.8 days), so 0 means
        // effectively no limit.
        writeTimeoutMillis = if (timeoutMillis == 0L) Int.MAX_VALUE.toLong() else timeoutMillis

        val buffer = Buffer()
        val future = SettableFuture.create<ByteArray>()
        // The task completes the future on both success and failure, so the wait below ends on a
        // result, an exception or the timeout.
        this.readTaskExecutor.execute {
            try {
                okHttpRequestBody.writeTo(buffer)
                buffer.flush()
                future.set(buffer.readByteArray())
            } catch (e: Exception) {
                future.setException(e)
            }
        }

        try {
            // Interrupts do not end this wait, and data is assigned only when the body was read in
            // full.
            data = Uninterruptibles.getUninterruptibly(future, writeTimeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            throw IOException("WriteTimeout while reading request body", e)
        } catch (e: ExecutionException) {
            // The task's own exception is used as the cause when present, rather than the
            // ExecutionException wrapper.
            throw IOException("Failed to read request body", e.cause ?: e)
        } catch (e: Exception) {
            throw IOException("Error reading request body", e)
        }
    }

    @Throws(IOException::class)
    override fun getLength(): Long {
        return data.size.toLong()
    }

    @Throws(IOException::class)
    override fun read(uploadDataSink: UploadDataSink, byteBuffer: ByteBuffer) {
        // Copies whatever fits. Example: 10000 bytes, position 8192, 8192 bytes free: 1808 are
        // copied and position becomes 10000, after which a read copies 0.
        val bytesToRead = Math.min(byteBuffer.remaining(), data.size - position)
        byteBuffer.put(data, position, bytesToRead)
        position += bytesToRead
        // getLength never reports -1 here, so no read is flagged as a final chunk.
        uploadDataSink.onReadSucceeded(false)
    }

    override fun rewind(uploadDataSink: UploadDataSink) {
        // Rewinding works because the full body stays in data, so resetting the cursor replays the
        // same bytes.
        position = 0
        uploadDataSink.onRewindSucceeded()
    }

    companion object {
        private const val TAG = "RequestBodyConverterImpl"
    }
}
