/*
 * Turns the raw TCP byte stream into packets, one frame per readPacket call. A frame is read in
 * order: a 4-byte length that is discarded, one skipped byte, a little-endian length with a
 * protobuf MessageHeader, then a length with the body. The header decides the command.
 * Extended-service frames get the service id and command prepended to the body, so parsers and
 * MagicTcpPacket see the same layout. ProtoParser picks a parser by command; with none, or when
 * parsing fails, the raw DataPacket is returned. Any read failure surfaces as
 * ConnectionDroppedException.
 */
package com.dalveren.app.network.tcp.magic

import com.ixtefen.tcpcore.TCPMessage
import com.ixtefen.tcpcore.exception.ConnectionDroppedException
import com.ixtefen.tcpcore.PacketReader
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.network.tcp.TcpPacket
import com.dalveren.log.LogUtil
import com.dalveren.protocol.coreserver.protocol.MessageHeader
import com.squareup.wire.Message
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.SocketException

/**
 * readPacket keeps per-call state in fields, so calls on one instance must not overlap.
 */
class MagicPacketReader: PacketReader {
    private var inputStream: InputStream? = null
    private val logTag = "MagicClientPacketReader"
    /**
     * Each stream read pulls at most this many bytes.
     */
    private val readChunkSize = 8192

    /**
     * streamPosition and command are reset at the start of each readPacket() call and feed only the error
     * log.
     */
    private var streamPosition = 0

    private var command = 0

    // Reads a 4-byte length, one skipped byte, then a length-prefixed header and a length-prefixed body
    override fun readPacket(): TCPMessage {
        try {
            streamPosition = 0
            command = 0
            // The outer length is read only to advance the stream; the inner lengths drive the
            // parsing.
            readNBytes(4).bytesToInt()
            readNBytes(1)
            // Reads the header length, then exactly that many bytes, which are decoded as a
            // MessageHeader.
            val msg: MessageHeader = readNBytes(readNBytes(4).bytesToInt()).parseHeader()
            // Extended frames map to the shared command 255 instead of their own cmd.
            command = if (msg.extended_service == true) {
                255
            } else {
                msg.cmd
            }
            var responseData = readNBytes(readNBytes(4).bytesToInt())
            // Example: service_id 3, cmd 7 and a 10-byte body become a 12-byte array of 03 07
            // followed by the body. Only the low byte of each value survives.
            if (msg.extended_service != null && msg.extended_service == true) {
                val updatedData = ByteArray(2 + responseData.size).apply {
                    this[0] = (msg.service_id and 0xFF).toByte()
                    this[1] = (msg.cmd and 0xFF).toByte()
                }
                responseData.copyInto(updatedData, 2)
                responseData = updatedData
            }

            val basePacket = com.beetalklib.network.tcp.DataPacket(command, responseData)
            // A null processor means there is no parser for this command, so the packet is
            // returned unparsed.
            val protoParser = ProtoParser.getProcessor(command)
            var packet: TcpPacket? = try {
                if (protoParser != null) {
                    val result = protoParser.parse(responseData)
                    LogUtil.debug(logTag, "Response ${command}, ${result.first as? String}")
                    // A second element that is not a Message throws here and falls into the catch
                    // below.
                    MagicTcpPacket(result.first as? String, result.second as Message, basePacket, null)
                } else {
                    null
                }
            } catch (e: Exception) {
                // Parse errors are logged and do not drop the connection.
                ShopeeApplication.get().component.fabricClient().logException(e, "Exception while parsing the response")
                null
            }
            if (packet == null) {
                packet = MagicTcpPacket(basePacket)
            }
            return packet
        }catch (e: Exception){
            // Socket errors are not logged, but every failure is rethrown as
            // ConnectionDroppedException.
            if(e !is SocketException) {
                ShopeeApplication.get().component.fabricClient()
                        .logException(e, "Connection drop exception : current stream pivot is $streamPosition, CMD=$command, rawExpMsg=${e.localizedMessage}")
            }
            throw ConnectionDroppedException(e)
        }
    }

    /**
     * Little-endian: byte i fills bits 8*i upward. Example: 3A 01 00 00 gives 0x013A = 314. A set
     * top bit in the fourth byte makes the result negative, and readNBytes rejects it.
     */
    private fun ByteArray.bytesToInt(): Int {
        var result = 0
        for ((i, b) in this.withIndex()) {
            result = result or
                    ((b.toInt() and 0xFF) shl 8 * i)
        }
        return result
    }

    private fun ByteArray.parseHeader(): MessageHeader {
        return ProtoParser.WIRE.parseFrom(this, 0, this.size, MessageHeader::class.java) as MessageHeader
    }

    private fun readNBytes(n: Int): ByteArray {
        // A zero or negative length, such as an empty header or body, ends the read with this
        // exception.
        if(n<=0){
            throw IllegalStateException("Failure when readNBytes. N in stream is supposed to be larger than 0. startByte=$streamPosition")
        }
        // Counts the announced bytes before reading, so the logged position covers the requested
        // range even if the read fails midway.
        streamPosition += n
        // Grow the result only as bytes actually arrive instead of trusting the announced length up front
        val chunk = ByteArray(minOf(n, readChunkSize))
        val result = ByteArrayOutputStream(chunk.size)
        var byteCount = n
        var byteOffset = 0
        while (byteCount > 0) {
            // setInputStream must be called before readPacket(). Otherwise this throws, and the failure is
            // reported as a dropped connection.
            val readByteCount = inputStream!!.read(chunk, 0, minOf(byteCount, chunk.size))
            // read returns -1 at end of stream, so a closed peer fails here instead of looping.
            if (readByteCount <= 0) {
                throw RuntimeException("Failure when readNBytes, startByte=$streamPosition, byteOffset=$byteOffset, byteCount=$byteCount" +
                        "totalByte=$n" + "buffer=" + result.toByteArray().toString(Charsets.UTF_8))
            }
            result.write(chunk, 0, readByteCount)
            byteOffset += readByteCount
            byteCount -= readByteCount
        }
        return result.toByteArray()
    }

    override fun setInputStream(inputStream: InputStream) {
        this.inputStream = inputStream
    }
}
