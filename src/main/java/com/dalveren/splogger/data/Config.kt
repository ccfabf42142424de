package com.dalveren.splogger.data

import android.content.Context
import java.io.File

/**
 * Settings of the file log handler: where log files go, when a file is full (sizeLimit bytes),
 * how long files are kept, and how log writes are batched.
 */
class Config private constructor(builder: Builder) {
    val logDirectory: File = builder.logDirectory
    val sizeLimit: Int = builder.sizeLimit
    val retentionMillis: Long = builder.retentionMillis
    val maxBatchSize: Int = builder.maxBatchSize
    val batchWaitMillis: Int = builder.batchWaitMillis

    class Builder(context: Context) {
        var logDirectory: File = File(context.filesDir, "splogger")
        var sizeLimit: Int = 512 * 1024
        var retentionMillis: Long = 3L * 24 * 60 * 60 * 1000
        var maxBatchSize: Int = 20
        var batchWaitMillis: Int = 200
        var secretKeyInitializer: () -> String = DefaultSecretKeyInitializer

        fun build(): Config = Config(this)
    }
}
