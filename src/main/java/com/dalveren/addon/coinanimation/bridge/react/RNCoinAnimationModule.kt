/*
 * Exposes a React Native method that parses a JSON coin animation request, validates it and plays
 * the animation through the injected CoinAnimator on the current activity. Every outcome resolves
 * the promise with an ApiResponse, either success or a failure with a message, and none rejects
 * it. Parsing and validation run on the calling thread, and only the animation call moves to the
 * UI thread.
 */
package com.dalveren.addon.coinanimation.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonSyntaxException
import com.dalveren.addon.coinanimation.CoinAnimator
import com.dalveren.addon.coinanimation.proto.AnimationCallback
import com.dalveren.addon.coinanimation.proto.CoinAnimationRequest
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNCoinAnimationModule.NAME)
internal class RNCoinAnimationModule(
    context: ReactApplicationContext,
    private val provider: CoinAnimator,
) : ReactContextBaseJavaModule(context) {

    @ReactMethod
    fun show(reactTag: Int, param: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<Any>>(promise)

        val request = try {
            // Only a JsonSyntaxException is caught here and reported as a failure, and other
            // exception types propagate out of show.
            JsonModel.fromJson(param, CoinAnimationRequest::class.java)
        } catch (exception: JsonSyntaxException) {
            resolver.resolve((ApiResponse.failureWithMessage("Request must contain only integral values.")))
            exception.printStackTrace()
            return
        }

        when {
            request == null -> {
                resolver.resolve(ApiResponse.failureWithMessage("Request must not be null"))
            }
            // For example, currentCoins 10 with coinsToAdd 0 is rejected here, while currentCoins
            // 0 with coinsToAdd 5 goes on to the animation.
            request.isInvalid() -> {
                resolver.resolve(ApiResponse.failureWithMessage("Coins cannot be negative and coins to add should be more than 0"))
            }
            else -> {
                // The animation is started on the UI thread. With an activity attached, the promise
                // settles only when onAnimationEnd fires or showAnimationOnActivity throws.
                currentActivity?.let { activity ->
                    activity.runOnUiThread {
                        try {
                            provider.showAnimationOnActivity(activity, request.getCurrentCoins(), request.getCoinsToAdd(), object : AnimationCallback {
                                override fun onFinished() {
                                    resolver.resolve(ApiResponse.success())
                                }

                                // Collection events are ignored, so the promise waits for
                                // onFinished.
                                override fun onCollected() {}
                            })
                        } catch (exception: Exception) {
                            // An exception without a message resolves with an empty message
                            // string.
                            resolver.resolve(ApiResponse.failureWithMessage(exception.message ?: ""))
                        }
                    }
                } ?: resolver.resolve(ApiResponse.failureWithMessage("No current activity is attached"))
            }
        }
    }

    /**
     * JavaScript looks up this module by the name returned here.
     */
    override fun getName(): String = NAME

    companion object {
        const val NAME = "CoinAnimation"
    }
}
