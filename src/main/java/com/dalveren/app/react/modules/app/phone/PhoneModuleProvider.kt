/*
 * Formats a phone number for the JavaScript side. The promise resolves with a JSON object that
 * holds the number under "phone_number", or with an empty object when the input is null or the
 * formatted number fails validation; it is never rejected.
 */
package com.dalveren.app.react.modules.app.phone

import com.facebook.react.bridge.ReactContext
import com.google.gson.JsonObject
import com.dalveren.app.util.PhoneUtils
import com.dalveren.react.sdk.bridge.modules.app.phone.IPhoneModuleProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

private const val TAG = "PhoneModuleProvider"

class PhoneModuleProvider(private val reactContext: ReactContext) : IPhoneModuleProvider {

    override fun formatPhoneNumber(number: String?, promise: PromiseResolver<JsonObject>) {
        if (number == null) {
            promise.resolve(JsonObject())
            return
        }
        val formattedNumber = PhoneUtils.format(reactContext, number)
        // Validation runs on the formatted string, not on the raw input.
        if (PhoneUtils.isValid(formattedNumber)) {
            val result = JsonObject()
            result.addProperty("phone_number", formattedNumber)
            promise.resolve(result)
        } else {
            promise.resolve(JsonObject())
        }
    }
}
