/*
 * Exposes login and logout to React Native JavaScript under the module name GALogin, forwarding
 * each call to a ReactAuthenticationHelper built around the AuthenticationProvider passed to the
 * constructor. A call reaches the helper only when isMatchingReactTag accepts its tag. Each call
 * settles its promise: resolved with null when the body finishes, rejected with the exception when
 * one is thrown.
 */
package com.dalveren.addon.authentication.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.authentication.AuthenticationProvider
import com.dalveren.addon.authentication.proto.LoginRequest
import com.dalveren.addon.common.GsonHolder
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule

@ReactModule(name = RNLoginModule.NAME)
class RNLoginModule(
    reactContext: ReactApplicationContext,
    private val provider: AuthenticationProvider
) : ReactBaseModule<ReactAuthenticationHelper>(reactContext) {
    override fun getName(): String = "GALogin"

    @ReactMethod
    fun showLoginScreen(tag: Int, paramStr: String, promise: Promise) {
        // Any exception from parsing, from login, or from a null currentActivity ends here, and
        // the caller's promise is rejected with it.
        try {
            val param = GsonHolder.GSON.fromJson(paramStr, LoginRequest::class.java)
            // Login runs only for a non-null request and a matching tag, and a null helper skips
            // it too; in each of these cases the promise still resolves with null, so the caller
            // cannot tell a skipped login from a started one.
            if (null != param && isMatchingReactTag(tag)) {
                helper?.login(currentActivity!!, param)
            }
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun logout(tag: Int, paramStr: String, promise: Promise) {
        try {
            if (isMatchingReactTag(tag)) {
                helper?.logout()
            }
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Each helper wraps the same provider that was given to this module's constructor.
     */
    override fun initHelper(reactHost: IReactHost): ReactAuthenticationHelper {
        return ReactAuthenticationHelper(provider)
    }

    companion object {
        const val NAME: String = "GALogin"
    }
}
