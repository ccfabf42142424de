/*
 * TCP message that also exposes its wrapped DataPacket, parsed protobuf message and readable
 * descriptions.
 */
package com.dalveren.app.network.tcp

import com.beetalklib.network.tcp.DataPacket
import com.ixtefen.tcpcore.TCPMessage
import com.squareup.wire.Message

interface TcpPacket : TCPMessage {
    val packetString: String?
    val packet: DataPacket
    val message: Message?
    val packetDescription: String?
}
