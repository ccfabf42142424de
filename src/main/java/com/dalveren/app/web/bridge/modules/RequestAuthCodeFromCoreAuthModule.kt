/*
 * Passes a page's request for an auth code on to the server's access-token API. onInit fills
 * userAPI through the component, and while userAPI is unset a call returns without answering.
 * onBridgeInvoked sends the page's client ID on an IO thread, turns the reply into an ApiResponse
 * on the main thread and resolves the promise captured when the call began. Requests in flight are
 * held in one CompositeDisposable, which onDetach clears.
 */
package com.dalveren.app.web.bridge.modules

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.network.http.api.UserAccessTokenApi
import com.dalveren.app.network.http.data.user.UserAccessTokenRequest
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.protocol.RequestAuthCodeFromCoreAuthMessage
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.google.gson.JsonObject
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

private const val TAG = "RequestAuthCodeFromCoreAuthModule"

/**
 * Asks the server for an auth code for the client the page names ({clientID}) and answers with
 * {authCode}, or with the server's error.
 */
class RequestAuthCodeFromCoreAuthModule(context: Context) : WebBridgeModule(context) {

    // Set by the component (RequestAuthCodeFromCoreAuthModule_MembersInjector).
    @JvmField
    var userAPI: Lazy<UserAccessTokenApi>? = null

    private val disposables = CompositeDisposable()

    override fun onInit() {
        (component as WebBridgeSdkInjector).inject(this)
    }

    override fun onBridgeInvoked(message: Any?) {
        // If the message type, the promise or the API is missing, the call ends here and the page
        // never gets an answer.
        val msg = message as? RequestAuthCodeFromCoreAuthMessage ?: return
        // Copying the promise into a local value binds the async callbacks to this call's promise,
        // even if the field changes later.
        val promise = promise ?: return
        val api = userAPI?.get() ?: return
        disposables.add(api.getAccessToken(UserAccessTokenRequest(msg.clientID))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val authCode = response.data?.authCode
                if (response.isSuccess && authCode != null) {
                    val data = JsonObject().apply { addProperty("authCode", authCode) }
                    promise.resolve(ApiResponse.successWithData(data).toJsonObject())
                } else {
                    // A success response that has no authCode also ends up here, and a missing
                    // errorCode becomes 1.
                    promise.resolve(ApiResponse.failureWithCode<Any>(response.errorCode ?: 1, response.errorMsg).toJsonObject())
                }
            }, {
                // An error raised anywhere in the request stream becomes a failure that carries
                // only the exception message.
                promise.resolve(ApiResponse.failureWithMessage<Any>(it.message).toJsonObject())
            }))
    }

    override fun onDetach() {
        // clear() disposes the pending requests but leaves the container usable for later calls,
        // so a cancelled request never resolves its promise.
        disposables.clear()
    }

    override fun getMessageClass(): Class<*> = RequestAuthCodeFromCoreAuthMessage::class.java

    override fun getBridgeName(): String = "requestAuthCodeFromCoreAuth"
}
