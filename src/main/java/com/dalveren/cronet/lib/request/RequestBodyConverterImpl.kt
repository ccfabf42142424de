/*
 * Chooses how an OkHttp request body reaches Cronet: either fully buffered up front, or streamed
 * through an UploadBodyDataBroker by a background writer task. In streaming mode, the first Cronet
 * read starts that task. Each read then hands the Cronet buffer to the broker and waits up to the
 * timeout for bytes or end of body. A running byte count is compared with the content length to
 * catch bodies that are longer or shorter than declared. Timeouts and writer failures cancel the
 * task and go to the sink as read errors.
 */
package com.dalveren.cronet.lib.request

import com.google.common.base.Verify
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import com.dalveren.cronet.lib.CronetFactory

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.RequestBody
import okio.Okio

import org.chromium.net.UploadDataProvider
import org.chromium.net.UploadDataSink

class RequestBodyConverterImpl {

    private val readerExecutor: ExecutorService

    constructor(readerExecutor: ExecutorService) {
        this.readerExecutor = readerExecutor
    }

    /**
     * The buffered provider is used only when a configuration exists and enables it; otherwise a
     * streaming provider with a fresh broker is used. In both providers, a timeout of 0 means no
     * limit.
     */
    fun convertRequestBody(requestBody: RequestBody, timeout: Int): UploadDataProvider {
        val cronetConfiguration = CronetFactory.get().cronetConfiguration
        return if (cronetConfiguration == null || !cronetConfiguration.isEnableBufferUploadProvider) {
            StreamingUploadDataProvider(
                requestBody, UploadBodyDataBroker(),
                readerExecutor, timeout.toLong()
            )
        } else {
            // Building this provider reads the whole body and blocks this call, so body errors
            // surface here as IOException rather than through the sink.
            BufferStreamingUploadDataProvider(
                requestBody, readerExecutor, timeout.toLong()
            )
        }
    }

    /**
     * 将OkHttp的请求体转换为Cronet可以接受的格式
     *
     * OkHttp通过sink写入请求体，而Cronet通过[UploadDataProvider]读取数据。
     * 此类作为两者之间的桥梁：OkHttp请求体在后台线程中写入[UploadBodyDataBroker]，Cronet的每次读取从中取出数据。
     *
     * 若请求体的`Content-Length`已知，读取到的字节数多于或少于该长度时都会报告错误。
     * 不支持rewind。
     */
    class StreamingUploadDataProvider : UploadDataProvider {

        /** The request body to read from.  */
        private val okHttpRequestBody: RequestBody

        /** OkHttp写入与Cronet读取之间的数据中转  */
        private val broker: UploadBodyDataBroker

        /**
         * Wrapped as a listening executor so Futures.addCallback can be attached to the submitted
         * task.
         */
        private var readTaskExecutor: ListeningExecutorService

        /** The maximum amount of time to wait to write to Cronet's buffer  */
        private val writeTimeoutMillis: Long

        /** 后台写入请求体的任务，首次读取时启动  */
        private var readTaskFuture: ListenableFuture<*>? = null

        /**
         * Running total of bytes the broker has written into Cronet buffers across all reads. The
         * known-length checks compare it with length.
         */
        private var totalBytesReadFromOkHttp: Long = 0

        constructor(
            okHttpRequestBody: RequestBody,
            broker: UploadBodyDataBroker,
            readTaskExecutor: ExecutorService,
            timeoutMillis: Long
        ) {
            this.okHttpRequestBody = okHttpRequestBody
            this.broker = broker
            this.readTaskExecutor = if (readTaskExecutor is ListeningExecutorService)
                readTaskExecutor
            else
                MoreExecutors.listeningDecorator(readTaskExecutor)

            this.writeTimeoutMillis = if (timeoutMillis == 0L) Int.MAX_VALUE.toLong() else timeoutMillis
        }

        /**
         * Only the first call submits the writer; later reads reuse the same future.
         */
        private fun ensureReadTaskStarted() {
            if (readTaskFuture == null) {
                val future = readTaskExecutor.submit(Callable<Any?> {
                    val bufferedSink = Okio.buffer(broker)
                    okHttpRequestBody.writeTo(bufferedSink)
                    // The flush must come before the end-of-stream signal so bytes still held in
                    // the sink reach the broker ahead of it.
                    bufferedSink.flush()
                    broker.handleEndOfStreamSignal()
                    return@Callable null
                })
                readTaskFuture = future

                // A failed writer is reported to the broker. Success needs nothing further because
                // end of stream was already signalled inside the task.
                Futures.addCallback(
                    future,
                    object : FutureCallback<Any?> {
                        override fun onSuccess(result: Any?) {
                        }

                        override fun onFailure(throwable: Throwable) {
                            broker.setBackgroundReadError(throwable)
                        }
                    }, MoreExecutors.directExecutor()
                )
            }
        }

        /**
         * 在读取调用已传递OkHttp写入请求体消息的上限之后执行。
         */
        @Throws(IOException::class, TimeoutException::class, ExecutionException::class)
        private fun handleLastBodyRead(sink: UploadDataSink, byteBuffer: ByteBuffer) {
            // Runs once the total equals length. It makes one extra read to confirm the body has
            // ended, moving position to 0 so the probe has room. On END_OF_BODY nothing is
            // written, and restoring the position keeps the bytes this call already placed.
            val originalPosition = byteBuffer.position()
            byteBuffer.position(0)
            if (readFromOkHttp(byteBuffer) !== UploadBodyDataBroker.ReadResult.END_OF_BODY) {
                // Any other result means OkHttp still had data past length. This IOException
                // propagates out of read and is not reported through the sink.
                throw prepareBodyTooLongException(length, totalBytesReadFromOkHttp)
            }

            Verify.verify(
                byteBuffer.position() == 0,
                "END_OF_BODY reads shouldn't write anything to the buffer"
            )
            byteBuffer.position(originalPosition)
            sink.onReadSucceeded(false)
        }

        /**
         * 读取一个缓冲区，阻止直到OkHttp写线程填充缓冲区或执行EOF。
         */
        @Throws(TimeoutException::class, ExecutionException::class)
        private fun readFromOkHttp(byteBuffer: ByteBuffer): UploadBodyDataBroker.ReadResult {
            val originalPosition = byteBuffer.position()

            val readFuture = broker.enqueueBodyRead(byteBuffer)
            // Waits up to writeTimeoutMillis, ignoring interrupts. TimeoutException and
            // ExecutionException reach the callers, which cancel the writer.
            val readResult = Uninterruptibles.getUninterruptibly(
                readFuture,
                writeTimeoutMillis,
                TimeUnit.MILLISECONDS
            )

            // Bytes read are taken from the position change. Example: position 0 to 4096 adds 4096
            // to the total.
            val bytesRead = byteBuffer.position() - originalPosition
            totalBytesReadFromOkHttp += bytesRead.toLong()
            return readResult
        }

        /**
         * 就读取一个`Content-Length`已知的请求体缓冲区的机制。
         */
        @Throws(IOException::class)
        private fun readKnownBodyLength(sink: UploadDataSink, byteBuffer: ByteBuffer) {
            try {
                val readResult = readFromOkHttp(byteBuffer)

                // Example with length 10: a total of 12 is too long; 6 with SUCCESS reports a
                // normal read; 6 with END_OF_BODY means the body was short; 10 goes on to the
                // end-of-body check.
                if (totalBytesReadFromOkHttp > length) {
                    throw prepareBodyTooLongException(length, totalBytesReadFromOkHttp)
                } else if (totalBytesReadFromOkHttp < length) {
                    when (readResult) {
                        UploadBodyDataBroker.ReadResult.SUCCESS -> sink.onReadSucceeded(false)
                        UploadBodyDataBroker.ReadResult.END_OF_BODY -> throw IOException("The source has been exhausted but we expected more data!")
                        else -> {}
                    }
                } else {
                    handleLastBodyRead(sink, byteBuffer)
                }
            } catch (e: TimeoutException) {
                // readTaskFuture is set because read starts the task before any read helper runs.
                // cancel(true) interrupts the writer, and the failure is sent to the sink instead
                // of being thrown.
                readTaskFuture!!.cancel(true)
                sink.onReadError(IOException(e))
            } catch (e: ExecutionException) {
                readTaskFuture!!.cancel(true)
                sink.onReadError(IOException(e))
            }

        }

        private fun readUnknownBodyLength(sink: UploadDataSink, byteBuffer: ByteBuffer) {
            try {
                val readResult = readFromOkHttp(byteBuffer)
                // For unknown length there is no count to check, and END_OF_BODY marks the final
                // chunk.
                sink.onReadSucceeded(readResult === UploadBodyDataBroker.ReadResult.END_OF_BODY)
            } catch (e: TimeoutException) {
                readTaskFuture!!.cancel(true)
                sink.onReadError(IOException(e))
            } catch (e: ExecutionException) {
                readTaskFuture!!.cancel(true)
                sink.onReadError(IOException(e))
            }

        }

        @Throws(IOException::class)
        override fun read(uploadDataSink: UploadDataSink, byteBuffer: ByteBuffer) {
            ensureReadTaskStarted()
            // -1 is OkHttp's contentLength for an unknown size.
            if (length == -1L) {
                readUnknownBodyLength(uploadDataSink, byteBuffer)
            } else {
                readKnownBodyLength(uploadDataSink, byteBuffer)
            }
        }

        @Throws(IOException::class)
        override fun getLength(): Long {
            // Queried again on every known-length comparison, so contentLength must return the
            // same value each time.
            return okHttpRequestBody.contentLength()
        }

        override fun rewind(uploadDataSink: UploadDataSink) {
            uploadDataSink.onRewindError(UnsupportedOperationException("Rewind is not supported!"))
        }

        companion object {

            private fun prepareBodyTooLongException(
                expectedLength: Long,
                actualLength: Long
            ): IOException {
                // Says "at least" because checking stops at the first excess read, and more bytes
                // may remain unread.
                return IOException("Expected $expectedLength bytes but got at least $actualLength")
            }
        }
    }
}
