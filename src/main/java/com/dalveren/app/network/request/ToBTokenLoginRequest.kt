/*
 * Builds a token-login packet from a token read out of the given holder when the object is
 * created. Construction also registers the instance with RequestRegistry, so merely creating one
 * has that side effect before anything is sent.
 */
package com.dalveren.app.network.request

import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DataStoreHolder
import com.dalveren.app.manager.RequestRegistry
import com.dalveren.app.network.compat.ProtoRequest
import com.dalveren.app.network.request.extended.ExtendedRequest
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.RequestTobTokenLogin
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

class ToBTokenLoginRequest(loginInfo: DataStoreHolder) : ExtendedRequest(), ProtoRequest {
    /**
     * Captured once as a string, so a token stored later is not picked up by this instance.
     */
    private val token: String = loginInfo.token().getOr("")

    init {
        // Runs on every construction, including for objects that are never sent.
        RequestRegistry.getInstance().putRequest(this)
    }

    override fun getCommand(): Int {
        return CommandExt.CMD_TOB_TOKEN_LOGIN.value
    }

    override fun getServerId(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    override fun buildMessage(): Message {
        return RequestTobTokenLogin.Builder()
                .requestid(networkHandler.getRequestId())
                .timestamp(BBTimeHelper.now().toLong())
                .token(token)
                .clientid(ShopeeApplication.get().component.deviceStore().getClientId())
                .country("VN")
                .build()
    }
}
