package com.dalveren.app.network.tcp

import com.beetalklib.network.tcp.f
import com.ixtefen.tcpcore.e
import com.squareup.wire.Message

/**
 * message and the strings may be null. packet never is.
 */
interface TcpPacket : e {
    val packetString: String?
    val packet: f
    val message: Message?
    val packetDescription: String?
}
