/*
 * Token-login request that calls register() before building the same message as its parent.
 */
package com.dalveren.app.network.request

import com.squareup.wire.Message

class ToBLoginRefreshRequest(nonce: String) : ToBLoginRequest(nonce) {
    override fun buildMessage(): Message {
        register()
        return super.buildMessage()
    }
}
