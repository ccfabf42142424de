/*
 * Runs Instagram OAuth login and token upkeep for one user id, keeping the token in a TokenStore.
 * connect opens the authorization page under request code 1392, and onActivityResult hands the
 * returned code to the TokenFetcher. The fetcher's callback stores a TokenRecord and posts the
 * outcome to the AuthListener on the main thread. isConnected and accessToken read the stored
 * record, renewToken swaps it for a fresh one once half its lifetime has passed, and disconnect
 * drops the token and blanks Instagram cookies.
 */
package com.dalveren.social.instagram.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.google.gson.Gson
import com.dalveren.social.instagram.api.InstagramAPI
import com.dalveren.social.instagram.getAsync
import okhttp3.OkHttpClient
import java.util.Date

internal class InstagramAuthImpl(
    context: Context,
    private val httpClient: OkHttpClient,
    appId: String,
    private val redirectUrl: String,
    private val authRedirector: AuthRedirector,
    private val tokenFetcher: TokenFetcher,
    internal val userId: Long
) : InstagramAuth {

    /**
     * Built on first access, so the TokenStore is not created until a token is read or written.
     */
    private val tokenStore by lazy { TokenStore(context) }
    /**
     * Bound to the main looper and used to deliver login results on the main thread, whatever
     * thread the TokenFetcher calls back on.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Built once at construction with appId and redirectUrl inserted as given. response_type=code
     * makes the page send an authorization code to the redirect URL, where InstagramWebViewClient
     * picks it up.
     */
    override val authUrl =
        "https://api.instagram.com/oauth/authorize?client_id=$appId&redirect_uri=$redirectUrl&scope=user_profile,user_media&response_type=code"

    /**
     * May be null. Every call through it is null-safe, so outcomes that arrive while no listener
     * is set are dropped.
     */
    internal var authListener: InstagramAuth.AuthListener? = null


    override fun connect(activity: Context) {
        // Does nothing while a stored token is still unexpired. The request code 1392 must match
        // the one checked in onActivityResult.
        if (!isConnected) {
            authRedirector.redirectToAuthPage(activity as Activity, 1392, authUrl)
        }
    }

    override fun disconnect() {
        // Passing null removes this user's record, so isConnected turns false and accessToken
        // returns null.
        tokenStore.replaceToken(userId, null)
        // Expire every Instagram cookie by clearing its value
        val cookies = CookieManager.getInstance().getCookie("https://www.instagram.com")
        if (!TextUtils.isEmpty(cookies)) {
            // Example: "a=1; b=2" splits into "a=1" and " b=2". Each key is trimmed to a and b and
            // rewritten as "a=;" and "b=;".
            val splitCookies = cookies.split(";")
            for (cookie in splitCookies) {
                val keyVal = cookie.split("=")
                CookieManager.getInstance().setCookie("https://www.instagram.com", "${keyVal[0].trim { it <= ' ' }}=;")
            }
            // Persists the blanked cookies, using flush on API 21 and later and CookieSyncManager
            // on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush()
            } else {
                CookieSyncManager.getInstance().sync()
            }
        }
    }

    override val accessToken: String?
        get() = tokenStore.findToken(userId)?.accessToken

    override val isConnected: Boolean
        get() {
            // True only when a record exists and now is strictly before its expiry, so a token
            // whose expiry equals the current millisecond counts as disconnected.
            val token = tokenStore.findToken(userId)
            return if (token != null) {
                Date(System.currentTimeMillis()).before(Date(token.expiryTimeMillis))
            } else
                false
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so the caller can forward every result
        // here.
        if (requestCode == 1392) {
            val authCode = data?.getStringExtra("code")
            // A RESULT_OK without a code matches no branch and reports nothing. Result codes other
            // than the three constants are also ignored.
            if (resultCode == InstagramAuth.RESULT_OK && authCode != null) {
                tokenFetcher.fetchToken(
                    httpClient,
                    authCode,
                    redirectUrl,
                    tokenFetcherCallback
                )
            } else if (resultCode == InstagramAuth.RESULT_ERROR) {
                authListener?.let {
                    // Takes the first non-null extra in the order error, error_reason,
                    // error_description, as put by InstagramWebViewClient, and falls back to
                    // Unknown Error.
                    val errorMsg =
                        data?.getStringExtra("error") ?: data?.getStringExtra("error_reason")
                        ?: data?.getStringExtra("error_description") ?: "Unknown Error"
                    it.onError(-1, errorMsg)
                }
            } else if (resultCode == InstagramAuth.RESULT_CANCELED) {
                authListener?.onCancel()
            }
        }
    }

    /**
     * Runs on whatever thread the TokenFetcher calls back on. Listener calls are posted to handler
     * so they reach the main thread.
     */
    private val tokenFetcherCallback = object : TokenFetcher.Callback {
        override fun result(tokenResult: TokenResult) {
            if (tokenResult is TokenResult.Success) {
                // Stored before notifying, so accessToken and isConnected already reflect the new
                // token inside onSuccess. creationTimeMillis defaults to now, which renewToken
                // uses as the start of the lifetime. tokenType is not kept.
                tokenStore.replaceToken(
                    userId,
                    TokenRecord(userId, tokenResult.accessToken, tokenResult.expiryTimeMillis)
                )
                handler.post { authListener?.onSuccess(tokenResult.accessToken) }
            } else if (tokenResult is TokenResult.Failed) {
                handler.post { authListener?.onError(tokenResult.code, tokenResult.msg) }
            }
        }
    }

    /**
     * Error codes: 1001 no token, 1000 expired, 1002 created in the future, 1003 too early, -1
     * network or parse failure. Unlike login results, these listener calls are not posted through
     * handler. The HTTP outcomes arrive on whatever thread getAsync's callbacks run on.
     */
    override fun renewToken(tokenListener: InstagramAuth.TokenListener) {
        val token = tokenStore.findToken(userId)
        if (token != null) {
            val now = System.currentTimeMillis()
            val expiry = token.expiryTimeMillis
            val creationTime = token.creationTimeMillis
            // Checks run in order: expiry first, then a creation time after now, then the
            // half-life rule.
            if (now > expiry) {
                tokenListener.onError(1000, "The long lived token has expired.")
                return
            }
            if (now < creationTime) {
                tokenListener.onError(1002, "The long lived token's validity has not started yet.")
                return
            }
            // Renewal is allowed only once the remaining time is no more than the elapsed time.
            // Example: a token created at 0 that expires at 100. At 40, the 60 remaining exceeds
            // the 40 elapsed, giving error 1003. At 60, the 40 remaining is under the 60 elapsed,
            // so the refresh proceeds.
            if (expiry - now > now - creationTime) {
                // it's too early to renew the token!
                tokenListener.onError(1003, "The long lived token is still has more than it's half life ahead.")
                return
            }
            httpClient.getAsync(
                "https://graph.instagram.com/refresh_access_token",
                urlBuilder = {
                    addQueryParameter("access_token", token.accessToken)
                    addQueryParameter("grant_type", "ig_refresh_token")
                },
                responseCallback = { response ->
                    try {
                        // The body is read once and parsed as a success or an error response
                        // depending on the HTTP status.
                        val json = response.body()?.string()
                        val result = if (response.isSuccessful) {
                            Gson().fromJson(json, InstagramAPI.RefreshTokenResponse::class.java)
                        } else {
                            // The error is reported inside apply and the branch yields null, so
                            // nothing is stored for a failed refresh.
                            Gson().fromJson(json, InstagramAPI.ErrorResponse::class.java)
                                .apply {
                                    tokenListener.onError(error.code, error.message)
                                }
                            null
                        }
                        if (result != null) {
                            // expiresIn is in seconds. For example, 3600 gives an expiry 3,600,000
                            // ms after now, and the new record's creation time is also now.
                            val newTokenRecord = TokenRecord(
                                userId,
                                result.accessToken,
                                System.currentTimeMillis() + (result.expiresIn * 1000)
                            )
                            tokenStore.replaceToken(
                                userId,
                                newTokenRecord
                            )
                            tokenListener.onSuccess(result.accessToken)
                        }
                    } catch (ex: Exception) {
                        // Parse errors end up here as code -1, and so does any exception thrown
                        // inside the listener calls above.
                        tokenListener.onError(-1, ex.message ?: "Unknown Error")
                    }
                },
                failureCallback = { exception ->
                    tokenListener.onError(-1, exception.message ?: "Unknown Error")
                }
            )
        } else {
            tokenListener.onError(1001, "The long lived token does not exist.")
        }

    }


    override fun setAuthListener(listener: InstagramAuth.AuthListener?) {
        authListener = listener
    }
}
