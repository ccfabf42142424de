/*
 * Chooses between two wire formats for TCP traffic, returning either the legacy or the magic
 * reader and request classes depending on the configured packet format. Both methods read the same
 * config setting on every call, so a connection and the packets sent over it match as long as that
 * setting does not change between calls.
 */
package com.dalveren.app.network.tcp.manager

import com.ixtefen.tcpcore.TCPMessage
import com.ixtefen.tcpcore.PacketReader
import com.dalveren.app.common.MerchantAppConfig
import com.dalveren.app.network.tcp.legacy.LegacyTcpReader
import com.dalveren.app.network.tcp.legacy.LegacyTcpRequest
import com.dalveren.app.network.tcp.magic.MagicPacketReader
import com.dalveren.app.network.tcp.magic.MagicTcpPacket
import com.squareup.wire.Message

object TcpPacketFactory {
    @JvmStatic
    fun createConnection(): PacketReader {
        return if (MerchantAppConfig.getPacketFormat() == PacketFormat.TYPE_LEGACY) {
            LegacyTcpReader()
        } else {
            MagicPacketReader()
        }
    }

    /**
     * Only the magic packet receives the timeout, so the legacy request ignores any timeout the
     * caller passes.
     */
    @JvmStatic
    fun createPacket(
        requestId: String,
        message: Message?,
        packet: com.beetalklib.network.tcp.DataPacket,
        timeout: Int?
    ): TCPMessage {
        return if (MerchantAppConfig.getPacketFormat() == PacketFormat.TYPE_LEGACY) {
            LegacyTcpRequest(requestId, message, packet)
        } else {
            MagicTcpPacket(requestId, message, packet, timeout)
        }
    }
}
