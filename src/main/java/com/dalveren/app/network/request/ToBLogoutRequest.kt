/*
 * Builds the logout packet for the extended core server. It keeps no constructor state. The
 * request id, current time, stored token, device client id and fixed country code are all gathered
 * inside buildMessage, so each build reflects the values stored at that moment.
 */
package com.dalveren.app.network.request

import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.compat.ProtoRequest
import com.dalveren.app.network.request.extended.ExtendedRequest
import com.dalveren.app.services.ILogin
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.RequestTobLogout
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

class ToBLogoutRequest : ExtendedRequest(), ProtoRequest {
    override fun getCommand(): Int {
        return CommandExt.CMD_TOB_LOGOUT.value
    }

    override fun getServerId(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    override fun buildMessage(): Message {
        // The token field carries the value loaded under the ILogin data store key. It is read when the
        // packet is built, not at construction.
        val provider: String = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load(ARouter.getInstance().navigation(ILogin::class.java).getDataStoreKey())
        // Same fields as the token-login packets, with the stored value in the token slot and no
        // nonce.
        return RequestTobLogout.Builder()
                .requestid(networkHandler.getRequestId())
                .timestamp(BBTimeHelper.now().toLong())
                .token(provider)
                .clientid(ShopeeApplication.get().component.deviceStore().getClientId())
                .country("VN")
                .build()
    }
}
