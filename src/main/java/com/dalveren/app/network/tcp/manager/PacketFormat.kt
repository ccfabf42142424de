package com.dalveren.app.network.tcp.manager

/**
 * The framing of the TCP packets: the legacy one, or the one with a magic number and a message
 * header.
 */
enum class PacketFormat {
    TYPE_LEGACY,
    TYPE_MAGIC_COMMAND
}
