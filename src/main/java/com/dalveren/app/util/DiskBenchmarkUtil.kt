/*
 * Records the app's stored data size and its average sequential write and read speeds in the given
 * store, skipping each when its stored timestamp is under 24 hours old. The benchmark writes an 8
 * MiB cache file in three passes, then reads it in three passes. The format methods turn stored
 * numbers into 50-wide bucket strings. The measuring methods block, so they run on a worker
 * thread.
 */
package com.dalveren.app.util

import androidx.annotation.WorkerThread
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DiskStatsStore
import com.dalveren.libdeviceinfo.app.AppInternalStorageSnapshot
import com.dalveren.log.LogUtil
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference

/**
 *  This is general disk benchmark tool making a number of passes and guessing read and write speed for sequential operations.
 */
class DiskBenchmarkUtil(@JvmField val store: DiskStatsStore) {

    fun formatTotalStorage(): String? {
        // Bytes become decimal megabytes, e.g. 1,234,567,890 bytes gives 1234, which falls in the
        // bucket "1200 ~ 1250 MB"; anything under 1 MB returns null.
        val usage = store.getDataSize() / 1000000

        if (usage <= 0) return null

        val bucketSize = 50L

        val lower = (usage / bucketSize) * bucketSize
        return "$lower ~ ${lower + bucketSize} MB"
    }

    fun formatWriteSpeed(): String? {
        val speed = store.getSequentialReadSpeed() / (1024 * 1024)

        if (speed <= 0) return null

        val bucketSize = 50L
        val lower = (speed.toLong() / bucketSize) * bucketSize
        return "$lower ~ ${lower + bucketSize} MB/s"
    }

    @WorkerThread
    fun refreshStorageSnapshot() {
        val now = System.currentTimeMillis()
        // 86,400,000 ms; the timestamp is saved with the size, so later calls within a day do
        // nothing.
        if (now - store.getLastDataSizeCollectionTime() > 24 * 3600 * 1000) {
            val snapshot = AppInternalStorageSnapshot(WeakReference(ShopeeApplication.getApplication()))
            store.setLastDataSizeCollectionTime(now)
            store.setDataSize(snapshot.getTotalUserDataSize())
        }
    }

    @WorkerThread
    fun runBenchmark() {
        val now = System.currentTimeMillis()
        if (now - store.getLastDiskSpeedMeasurementTime() > 24 * 3600 * 1000) {
            val io = File(ShopeeApplication.getApplication().cacheDir, "disk_benchmark.dat")
            try {
                var write = 0.0
                var read = 0.0

                for (i in 0 until 3) {
                    write += measureWriteSpeed(io)
                }

                for (i in 0 until 3) {
                    read += measureReadSpeed(io)
                }

                store.setSequentialWriteSpeed(write / 3)
                store.setSequentialReadSpeed(read / 3)
                // The timestamp is written only after all six passes succeed, so a failed run is
                // tried again on the next call.
                store.setLastDiskSpeedMeasurementTime(now)
            } catch (t: Throwable) {
                LogUtil.logException("DiskBenchmarkUtil", t)
            } finally {
                // Deleted even on failure so the scratch file does not stay in the cache
                // directory.
                io.delete()
            }

        }
    }

    @Throws(IOException::class)
    fun measureWriteSpeed(io: File): Double {
        // Each pass starts from an empty file.
        io.delete()
        val size = 8 * 1024 * 1024
        val bufferSize = 4096
        val file = RandomAccessFile(io, "rw")

        val b = ByteArray(bufferSize)
        val start = System.currentTimeMillis()
        try {
            // 2048 writes of the 4096-byte zero buffer, 8,388,608 bytes in all.
            for (i in 0 until size step bufferSize) {
                file.write(b)
            }
        } finally {
            file.close()
        }

        val seconds = (System.currentTimeMillis() - start) / 1000.0
        // Bytes per second; e.g. 8,388,608 bytes in 0.5 s gives 16,777,216.
        return size / seconds
    }

    @Throws(IOException::class)
    fun measureReadSpeed(io: File): Double {
        // A missing or wrongly sized file gives 0.0, which still counts toward the three-pass
        // average.
        if (!io.isFile || io.length() != (8 * 1024 * 1024).toLong()) {
            return 0.0
        }
        val file = RandomAccessFile(io, "r")

        val bufferSize = 4096
        val b = ByteArray(bufferSize)
        val start = System.currentTimeMillis()
        while (true) {
            val bytesRead = file.read(b, 0, bufferSize)
            if (bytesRead <= 0) {
                break
            }
        }
        file.close()

        val seconds = (System.currentTimeMillis() - start) / 1000.0

        return (8 * 1024 * 1024) / seconds
    }

}
