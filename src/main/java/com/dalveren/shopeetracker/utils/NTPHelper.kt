package com.dalveren.shopeetracker.utils

import android.os.SystemClock
import com.dalveren.shopeetracker.ShopeeTracker
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Keeps an NTP time offset (SNTP query to the tracker's NTP host setting) so event timestamps can
 * be corrected when the device clock is wrong.
 */
object NTPHelper {
    private const val NTP_PORT = 123
    private const val NTP_PACKET_SIZE = 48
    private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

    @Volatile
    private var ntpTime: Long = 0

    @Volatile
    private var ntpElapsed: Long = 0

    /**
     * The NTP-corrected time for this device time, and whether NTP was used; the device time as it
     * is while no NTP time is known or NTP is off.
     */
    fun getTimeStamp(currentTimeMillis: Long): Pair<Long, Boolean> {
        if (ntpElapsed == 0L || !ShopeeTracker.isInitialized() || !ShopeeTracker.getInstance().isEnableNtp) {
            return Pair(currentTimeMillis, false)
        }
        return Pair(ntpTime + (SystemClock.elapsedRealtime() - ntpElapsed), true)
    }

    fun refreshNtpTime() {
        val host = ShopeeTracker.getInstance().ntpHost
        if (host.isNullOrEmpty()) return
        try {
            DatagramSocket().use { socket ->
                socket.soTimeout = 5000
                val buffer = ByteArray(NTP_PACKET_SIZE)
                buffer[0] = 0x1B // LI 0, version 3, mode 3 (client)
                val request = DatagramPacket(buffer, buffer.size, InetAddress.getByName(host), NTP_PORT)
                val requestElapsed = SystemClock.elapsedRealtime()
                socket.send(request)
                val response = DatagramPacket(buffer, buffer.size)
                socket.receive(response)
                val responseElapsed = SystemClock.elapsedRealtime()
                val transmitTime = readTimestamp(buffer, 40)
                ntpTime = transmitTime + (responseElapsed - requestElapsed) / 2
                ntpElapsed = responseElapsed
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
        for (i in 4 until 8) fraction = (fraction shl 8) or (buffer[offset + i].toLong() and 0xFF)
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }
}
