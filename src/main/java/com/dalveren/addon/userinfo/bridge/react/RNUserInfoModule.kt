/*
 * Exposes a React Native module that answers three promise calls about the current user. Each call
 * asks the provider afresh and wraps the answer in a response model. It resolves directly on the
 * calling thread, and nothing is cached between calls.
 */
package com.dalveren.addon.userinfo.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.userinfo.UserInfoProvider
import com.dalveren.addon.userinfo.proto.HasPasswordResponse
import com.dalveren.addon.userinfo.proto.IsLoggedInResponse
import com.dalveren.addon.userinfo.proto.UserInfoResponse
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNUserInfoModule.NAME)
class RNUserInfoModule(
    reactContext: ReactApplicationContext,
    private val provider: UserInfoProvider
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "GAUserInfo"
    }

    override fun getName(): String = NAME

    @ReactMethod
    fun getUserSession(promise: Promise) {
        PromiseResolver<Any>(promise).apply {
            // The session becomes data, and UserInfoResponse copies its token, id, name and shop
            // fields to the top level.
            resolve(UserInfoResponse(data = provider.getUserSession()))
        }
    }

    @ReactMethod
    fun hasPassword(promise: Promise) {
        PromiseResolver<Any>(promise).apply {
            // The boolean becomes status 1 or 0, and HasPasswordResponse copies that number into
            // its data.
            resolve(HasPasswordResponse(status = if (provider.hasPassword()) 1 else 0))
        }
    }

    @ReactMethod
    fun isLoggedIn(promise: Promise) {
        PromiseResolver<Any>(promise).apply {
            // Only status and data derived from this flag reach the JSON, because the flag field
            // itself is transient.
            resolve(IsLoggedInResponse(isLoggedIn = provider.isLoggedIn()))
        }
    }
}
