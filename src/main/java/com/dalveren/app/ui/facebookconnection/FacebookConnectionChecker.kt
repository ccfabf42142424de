/*
 * Checks whether the app login and the Facebook session are both usable, and reports one integer
 * status plus the Facebook token to a ConnectionListener. Missing tokens are reported at once
 * without a request. Otherwise a Graph API call decides the result on an io thread. Only one
 * request is kept live, because a new check or cancel disposes the previous one.
 */
package com.dalveren.app.ui.facebookconnection

import android.text.TextUtils
import com.dalveren.app.facebook.FacebookSession
import com.dalveren.app.manager.LoginSession
import com.dalveren.app.network.http.api.FacebookGraphApi
import com.dalveren.app.network.http.data.FacebookGraphResponse
import com.dalveren.okretrofit.adapters.rxjava2.HttpException
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FacebookConnectionChecker(
    private val loginManager: LoginSession,
    private val facebookGraphAPI: FacebookGraphApi,
    private val listener: ConnectionListener
) {

    private var disposable: Disposable? = null

    fun checkConnection() {
        val shopeeToken = loginManager.token
        val fbToken = FacebookSession.getInstance().getAccessToken()

        // Order matters: a missing login token reports 0 even when the Facebook token is also
        // empty.
        if (TextUtils.isEmpty(shopeeToken)) {
            listener.onCheckConnectionResult(0, fbToken)
            return
        }

        if (TextUtils.isEmpty(fbToken)) {
            listener.onCheckConnectionResult(1, fbToken)
            return
        }

        val accessTokenApiEndpoint = "https://graph.facebook.com/me?access_token=$fbToken"

        disposable?.let { it.dispose() }
        disposable = facebookGraphAPI.fetchGraph(accessTokenApiEndpoint)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                onGraphResponse(fbToken, it)
            }, {
                onGraphError(fbToken, it)
            })
    }

    private fun onGraphResponse(fbToken: String?, facebookGraphResponse: FacebookGraphResponse) {
        if (facebookGraphResponse.error == null) {
            listener.onCheckConnectionResult(2, fbToken)
        } else {
            listener.onCheckConnectionResult(1, fbToken)
        }
    }

    private fun onGraphError(fbToken: String?, throwable: Throwable) {
        // An HTTP error response reports 1, the same as a Graph error body. Any other failure
        // leaves the status unknown and reports 3.
        if (throwable is HttpException) {
            listener.onCheckConnectionResult(1, fbToken)
        } else {
            listener.onCheckConnectionResult(3, fbToken)
        }
    }

    fun cancel() {
        disposable?.let { it.dispose() }
    }

    /**
     * Result status: 0 = no Shopee login token, 1 = Facebook side is disconnected,
     * 2 = both sides are connected, 3 = the Facebook connection status could not be identified.
     */
    interface ConnectionListener {
        fun onCheckConnectionResult(resultStatus: Int, fbToken: String?)
    }
}
