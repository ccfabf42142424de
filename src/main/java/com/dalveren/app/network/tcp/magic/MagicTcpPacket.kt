/*
 * Wraps an outgoing DataPacket into the framed layout the server reads, and also holds parsed
 * incoming packets built by MagicPacketReader. The init block builds a MessageHeader from the
 * packet's command and timeout. It then writes header length, header, body length and body into
 * one array. toByteArray returns that stored frame, so the frame is fixed at construction and
 * never rebuilt. For command 255, the first two data bytes move from the body into the header.
 */
package com.dalveren.app.network.tcp.magic

import com.beetalklib.network.tcp.DataPacket
import com.google.android.gms.common.util.Base64Utils
import com.dalveren.app.common.MerchantAppConfig
import com.dalveren.app.network.tcp.TcpPacket
import com.dalveren.protocol.coreserver.protocol.MessageHeader
import com.dalveren.protocol.coreserver.protocol.MessageType
import com.squareup.wire.Message

/**
 * Wraps a packet into a frame of header length, header, body length and body, sent as command 188.
 */
class MagicTcpPacket constructor(private val requestId: String?, override val message: Message?, private val orgPacket: DataPacket, private val timeout: Int?) : TcpPacket {

    /**
     * Used for raw packets: the request id is the packet's toString result, with no message or
     * timeout.
     */
    constructor(packet: DataPacket) : this(packet.toString(), null, packet, null)

    private val clientPacket: DataPacket
    private val packetReadableString = StringBuilder()

    override val packetString: String
        get() = packetReadableString.toString()
    override val packet: DataPacket
        get() = orgPacket
    /**
     * Renders the command and Base64 data of the wrapped packet, not of the framed one.
     */
    override val packetDescription: String
        get() = orgPacket.command.toString() + ", " + Base64Utils.encode(orgPacket.data)
    override fun getRequestId(): String? = requestId

    init {
        val requestHeader = buildHeader()
        val headerInBytes = requestHeader.toByteArray()
        val headerLength = headerInBytes.size
        val headerLengthInBytes = headerLength.toLittleEndianBytes()
        // Extended service packets carry service id and command in their first two bytes
        val bodyInBytes: ByteArray? = if (orgPacket.command == 255) {
            // Needs at least two data bytes; shorter data throws here.
            orgPacket.data.copyOfRange(2, orgPacket.data.size)
        } else {
            orgPacket.data
        }
        // A null body counts as length 0 and is written as four zero bytes.
        val bodyLength = bodyInBytes?.size ?: 0
        val bodyLengthInBytes = bodyLength.toLittleEndianBytes()

        // Example: a 20-byte header and a 100-byte body give 4 + 20 + 4 + 100 = 128 bytes.
        val finalPacket = ByteArray(4 + headerLength + 4 + bodyLength) { 0 }

        var startPos = 0

        headerLengthInBytes.indices.forEachIndexed { index, _ ->
            finalPacket[startPos + index] = headerLengthInBytes[index]
        }
        startPos += headerLengthInBytes.size

        headerInBytes.indices.forEachIndexed { index, _ ->
            finalPacket[startPos + index] = headerInBytes[index]
        }
        startPos += headerInBytes.size

        bodyLengthInBytes.indices.forEachIndexed { index, _ ->
            finalPacket[startPos + index] = bodyLengthInBytes[index]
        }
        startPos += bodyLengthInBytes.size

        // Skipping an empty body keeps the null assertion below from running on null.
        if (bodyLength > 0) {
            bodyInBytes!!.indices.forEachIndexed { index, _ ->
                finalPacket[startPos + index] = bodyInBytes[index]
            }
        }
        clientPacket = DataPacket(188, finalPacket)
    }

    override fun toByteArray(): ByteArray {
        return clientPacket.toByteArray()
    }

    private fun buildHeader(): MessageHeader {
        val headerBuilder = MessageHeader.Builder()
                .app_type(MerchantAppConfig.getAppType().value)
                .cmd(orgPacket.command)
                .message_type(MessageType.MESSAGE_TYPE_REQUEST.value)
                .timeout(timeout)
        // The first two data bytes supply service_id and override cmd, matching what
        // MagicPacketReader prepends.
        if (orgPacket.command == 255) {
            headerBuilder.extended_service(true).service_id(orgPacket.data[0].toInt()).cmd(orgPacket.data[1].toInt())
        }
        return headerBuilder.build()
    }

    /**
     * Example: 314 becomes 3A 01 00 00.
     */
    private fun Int.toLittleEndianBytes(): ByteArray {
        //Shift by 0 -> 00 00 00 3A
        //Shift by 8 -> 00 00 3A 00
        //Shift by 16 -> 00 3A 00 00
        //Shift by 24 -> 3A 00 00 00
        //pos is always (byteshift / 8)
        return byteArrayOf(
                (this and 0x000000FF).toByte(),
                ((this and 0x0000FF00) shr 8).toByte(),
                ((this and 0x00FF0000) shr 16).toByte(),
                ((this and 0xFF000000.toInt()) shr 24).toByte())
    }
}
