/*
 * Resolves one JS promise with a response object, sent to JS as a map of its JSON fields.
 */
package com.dalveren.livechat.addon.common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

class PromiseCallback<T>(private val promise: Promise) {

    @Suppress("UNCHECKED_CAST")
    fun resolve(response: T) {
        val gson = Gson()
        val map = gson.fromJson(gson.toJsonTree(response), Map::class.java) as Map<String, Any?>?
        promise.resolve(Arguments.makeNativeMap(map ?: emptyMap()))
    }
}
