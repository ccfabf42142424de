/*
 * Exchanges an authorization code for a token over the given client and reports a TokenResult
 * through Callback.
 */
package com.dalveren.social.instagram.auth

import okhttp3.OkHttpClient

interface TokenFetcher {
    interface Callback {
        fun result(tokenResult: TokenResult)
    }
    fun fetchToken(
        client: OkHttpClient,
        code: String,
        redirectUri: String,
        callback: Callback
    )
}
