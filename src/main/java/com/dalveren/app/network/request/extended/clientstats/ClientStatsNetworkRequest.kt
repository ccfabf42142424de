/*
 * Sends the device stats for one client id to the extended core server. buildMessage pairs a fresh
 * request id with the client id and the stats converted by toProtobuf. Unlike the login requests,
 * it adds no timestamp and does not implement ProtoRequest.
 */
package com.dalveren.app.network.request.extended.clientstats

import com.dalveren.app.network.request.extended.ExtendedRequest
import com.dalveren.protocol.action.ClientStatsRequest
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

class ClientStatsNetworkRequest(private val clientId: String, private val newInfo: ClientStats) : ExtendedRequest() {

    override fun getCommand(): Int {
        return CommandExt.CMD_CLIENT_STATS.value
    }

    override fun getServerId(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    override fun buildMessage(): Message {
        return ClientStatsRequest.Builder()
                .requestid(networkHandler.getRequestId())
                .clientid(clientId)
                .device_info(newInfo.toProtobuf())
                .build()
    }
}
