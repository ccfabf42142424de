/*
 * Builds the token-login packet for the extended core server from a nonce given at construction.
 * The command and server id are fixed. Each call to buildMessage fills in a request id, the
 * current time, the nonce, the device client id and a fixed country code. The class is open, so a
 * subclass can run extra steps before reusing this message.
 */
package com.dalveren.app.network.request

import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.compat.ProtoRequest
import com.dalveren.app.network.request.extended.ExtendedRequest
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.RequestTobTokenLogin
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

open class ToBLoginRequest(val nonce: String) : ExtendedRequest(), ProtoRequest {
    override fun getCommand(): Int {
        return CommandExt.CMD_TOB_TOKEN_LOGIN.value
    }

    override fun getServerId(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    override fun buildMessage(): Message {
        val clientId = ShopeeApplication.get().component.deviceStore().getClientId()
        // Logs only whether the client id is blank, never its value.
        LogUtil.infoFormatted(TAG, "clientId is %s", if (clientId.isNullOrBlank()) "null" else "not null")

        return RequestTobTokenLogin.Builder()
                .requestid(networkHandler.getRequestId())
                .timestamp(BBTimeHelper.now().toLong())
                .nonce(nonce)
                .clientid(clientId)
                .country("VN")
                .build()
    }

    companion object {
        private const val TAG = "ToBLoginRequest"
    }
}
