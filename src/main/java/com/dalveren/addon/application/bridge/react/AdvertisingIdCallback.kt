/*
 * Adapts the provider's ResponseCallback to a React promise for the advertising id request.
 */
package com.dalveren.addon.application.bridge.react

import com.dalveren.addon.application.proto.ResponseCallback
import com.dalveren.addon.application.proto.ResponsePayload
import com.dalveren.addon.common.Result
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

class AdvertisingIdCallback(private val resolver: PromiseResolver<Any>) : ResponseCallback {

    /**
     * Passes the whole Result through, success or failure alike.
     */
    override fun onResponse(response: Result<ResponsePayload>) {
        resolver.resolve(response)
    }
}
