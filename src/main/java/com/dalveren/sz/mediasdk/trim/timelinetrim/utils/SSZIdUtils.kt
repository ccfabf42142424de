/*
 * Produces unique, increasing Long ids from the current millisecond plus a per-millisecond
 * counter, with calls serialized by a lock on the object. The time since startEpoch is shifted
 * left by sequenceBits and the counter fills the low bits.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.utils

/**
 * This class uses the same method as Twitter's Snowflake is produce unique id
 */
object SSZIdUtils {
    private const val startEpoch = 1420041600000
    private const val sequenceBits: Long = 12
    /**
     * The low 12 bits are set, giving 4095, so the counter wraps after 4096 ids in one
     * millisecond.
     */
    private const val sequenceMask = (-1 shl sequenceBits.toInt()).inv().toLong()
    private var lastTimestamp = -1L
    private var sequence = 0L

    private fun timeGen() = System.currentTimeMillis()

    @Synchronized
    fun nextId(): Long {
        var timestamp = timeGen()
        if (timestamp < lastTimestamp) {
            throw RuntimeException(String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds", lastTimestamp - timestamp))
        }
        if (lastTimestamp == timestamp) {
            sequence = sequence + 1 and sequenceMask
            if (sequence == 0L) {
                // The counter wrapped to 0, so spin until the clock passes lastTimestamp, which
                // keeps every id distinct.
                timestamp = tilNextMillis(lastTimestamp)
            }
        } else {
            sequence = 0
        }
        lastTimestamp = timestamp
        return (timestamp - startEpoch) shl sequenceBits.toInt() or sequence
    }

    private fun tilNextMillis(lastTimestamp: Long): Long {
        var timestamp = timeGen()
        while (timestamp <= lastTimestamp) {
            timestamp = timeGen()
        }
        return timestamp
    }
}
