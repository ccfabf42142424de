/*
 * Writes logs to a file through one background worker thread. The log, upload and flush calls only
 * enqueue jobs, and the worker, started on the first enqueue, takes them in order. Consecutive
 * write jobs are merged into one batch written in a single file-manager write, while upload and
 * flush jobs run alone. The worker loops forever, printing and skipping any failure.
 */
package com.dalveren.splogger.handler

import android.os.SystemClock
import androidx.annotation.WorkerThread
import com.dalveren.splogger.LogFileManager
import com.dalveren.splogger.SpLogger
import com.dalveren.splogger.data.Config
import com.dalveren.splogger.data.Log
import com.dalveren.splogger.formatter.LogFormatter
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

class LogToFileHandler(private val config: Config) : LogHandler {

    /**
     * Lazy, so the file manager is created on first use, which happens on the worker thread.
     */
    private val logFileManager by lazy { LogFileManager(config) }

    private val jobQueue = LinkedBlockingQueue<Job>()

    private val formatter = LogFormatter()

    @Volatile
    private var workerStarted = false

    override fun log(log: Log) {
        enqueue(Job.WriteLog(log))
    }

    override fun upload(allowReject: Boolean, callback: SpLogger.UploadCallback?) {
        enqueue(Job.UploadLog(allowReject, callback))
    }

    override fun flush() {
        enqueue(Job.Stop)
    }

    private fun enqueue(job: Job) {
        ensureWorkerStarted()
        jobQueue.offer(job)
    }

    /**
     * Double-checked under this lock with a volatile flag, so concurrent first calls start exactly
     * one worker.
     */
    private fun ensureWorkerStarted() {
        if (!workerStarted) {
            synchronized(this) {
                if (!workerStarted) {
                    workerStarted = true
                    thread(name = "SPLogger") {
                        processJobs()
                    }
                }
            }
        }
    }

    @WorkerThread
    private fun processJobs() {
        while (true) {
            try {
                // A write job pulls the writes that follow it into its batch. An upload or stop
                // job ends the batch and stays queued for the next take.
                when (val job = jobQueue.take()) {
                    is Job.WriteLog -> writeLogBatchToFile(drainBatch(job))
                    is Job.UploadLog -> logFileManager.upload(job.allowReject, job.callback)
                    is Job.Stop -> logFileManager.flush()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun writeLogBatchToFile(batch: List<Job.WriteLog>) {
        if (batch.isNotEmpty()) {
            logFileManager.write { writer ->
                for (elem in batch) {
                    writer.write(formatter.format(elem.log))
                }
            }
        }
    }

    // Gathers queued write jobs into one batch; when the queue is empty it waits once for more to arrive.
    private fun drainBatch(elem: Job.WriteLog): List<Job.WriteLog> {
        return mutableListOf(elem).apply {
            // Example: with maxBatchSize 50 and 3 writes queued behind this one, the batch grows
            // to 4. When the queue is empty it sleeps batchWaitMillis; if new jobs arrived it
            // continues, otherwise it returns.
            while (size < config.maxBatchSize) {
                when (val firstJob = jobQueue.peek()) {
                    is Job.WriteLog -> {
                        val logJob = jobQueue.poll() as Job.WriteLog
                        add(logJob)
                    }
                    is Job -> break
                    else -> {
                        SystemClock.sleep(config.batchWaitMillis.toLong())
                        if (jobQueue.peek() == null) {
                            break
                        }
                    }
                }
            }
        }
    }

    private sealed class Job {

        internal data class WriteLog(val log: Log): Job()

        internal data class UploadLog(val allowReject: Boolean, val callback: SpLogger.UploadCallback?): Job()

        internal object Stop : Job()
    }
}
