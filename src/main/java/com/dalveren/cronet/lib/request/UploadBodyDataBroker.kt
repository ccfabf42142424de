package com.dalveren.cronet.lib.request

import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicReference
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * Hands the bytes OkHttp writes (on the body writer thread) to Cronet's upload reads. Each Cronet
 * read enqueues its buffer; a write fills the pending buffer and completes that read with SUCCESS,
 * and the end of the body completes the pending read with END_OF_BODY. Writes block until Cronet
 * asks for the next buffer.
 */
class UploadBodyDataBroker : Sink {

    enum class ReadResult {
        SUCCESS,
        END_OF_BODY
    }

    private val pendingReads = ArrayBlockingQueue<Pair<ByteBuffer, SettableFuture<ReadResult>>>(1)
    private val backgroundReadError = AtomicReference<Throwable?>()

    @Volatile
    private var closed = false

    @Volatile
    private var endOfBody = false

    /** A failed writer fails the read that is waiting and every later one. */
    fun setBackgroundReadError(throwable: Throwable) {
        backgroundReadError.set(throwable)
        pendingReads.poll()?.second?.setException(throwable)
    }

    fun enqueueBodyRead(buffer: ByteBuffer): ListenableFuture<ReadResult> {
        val future = SettableFuture.create<ReadResult>()
        val error = backgroundReadError.get()
        if (error != null) {
            future.setException(error)
            return future
        }
        pendingReads.add(Pair(buffer, future))
        return future
    }

    @Throws(IOException::class)
    fun handleEndOfStreamSignal() {
        if (endOfBody) {
            return
        }
        endOfBody = true
        takePendingRead().second.set(ReadResult.END_OF_BODY)
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        Preconditions.checkState(!closed, "The sink is closed")
        Preconditions.checkState(!endOfBody, "The body has already ended")
        var remaining = byteCount
        while (remaining > 0) {
            val (buffer, future) = takePendingRead()
            val originalLimit = buffer.limit()
            val toWrite = minOf(remaining, (originalLimit - buffer.position()).toLong()).toInt()
            buffer.limit(buffer.position() + toWrite)
            val written = source.read(buffer)
            buffer.limit(originalLimit)
            remaining -= written.toLong()
            future.set(ReadResult.SUCCESS)
        }
    }

    @Throws(IOException::class)
    private fun takePendingRead(): Pair<ByteBuffer, SettableFuture<ReadResult>> {
        try {
            return pendingReads.take()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException("Interrupted while waiting for a read of the request body")
        }
    }

    /** Writes go straight into Cronet's buffers, so nothing is held back. */
    override fun flush() {
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {
        closed = true
    }
}
