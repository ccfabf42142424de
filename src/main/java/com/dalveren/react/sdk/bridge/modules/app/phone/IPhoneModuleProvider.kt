package com.dalveren.react.sdk.bridge.modules.app.phone

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.google.gson.JsonObject

/**
 * Formats phone numbers for the phone module.
 */
interface IPhoneModuleProvider {
    fun formatPhoneNumber(number: String?, promise: PromiseResolver<JsonObject>)
}
