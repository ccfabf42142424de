/*
 * Holds connection settings with defaults: a ping interval in seconds, connect and read timeouts,
 * a list of reconnect delays and a push channel rate. The properties carry no SerializedName, so
 * @Keep keeps their names through shrinking and name-based JSON mapping still matches them.
 */
package com.dalveren.app.data.store.setting

import androidx.annotation.Keep
import java.util.Arrays

@Keep
data class WssCCMSConfig (
        val pingIntervalTimeInSeconds: Long = 55,
        val connectTimeout: Long = 30,
        val readTimeout: Long = 30,
        val reconnectInterval: LongArray = longArrayOf(0, 4, 16, 32, 64, 128, 256),
        val mssOnlinePushChannelEnableRate: Int = 0
){
    companion object{
        @JvmField
        val DEFAULT = WssCCMSConfig()
    }

    /**
     * Written by hand because a data class compares a LongArray by reference; Arrays.equals
     * compares its contents, so two configs holding the same delays, such as 0, 4, 16 and onward,
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WssCCMSConfig

        if (pingIntervalTimeInSeconds != other.pingIntervalTimeInSeconds) return false
        if (connectTimeout != other.connectTimeout) return false
        if (readTimeout != other.readTimeout) return false
        if (!Arrays.equals(reconnectInterval, other.reconnectInterval)) return false
        if (mssOnlinePushChannelEnableRate != other.mssOnlinePushChannelEnableRate) return false

        return true
    }

    /**
     * Matches equals by hashing the array contents with Arrays.hashCode, folding each field in as
     * result = 31 * result + field, so equal configs always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = pingIntervalTimeInSeconds.hashCode()
        result = 31 * result + connectTimeout.hashCode()
        result = 31 * result + readTimeout.hashCode()
        result = 31 * result + Arrays.hashCode(reconnectInterval)
        result = 31 * result + mssOnlinePushChannelEnableRate
        return result
    }
}
