package com.dalveren.social.instagram

import android.content.Context
import com.dalveren.social.instagram.api.InstagramAPI
import com.dalveren.social.instagram.api.InstagramAPIImpl
import com.dalveren.social.instagram.auth.AuthRedirector
import com.dalveren.social.instagram.auth.InstagramAuth
import com.dalveren.social.instagram.auth.InstagramAuthImpl
import com.dalveren.social.instagram.auth.TokenFetcher
import okhttp3.OkHttpClient

/**
 * Entry point to Instagram for one user: the sign-in (authManager) and the media API (api).
 */
class InstagramClient(
    private val auth: InstagramAuth,
    private val api: InstagramAPI,
    val redirectURL: String
) {

    constructor(
        context: Context,
        httpClient: OkHttpClient,
        appId: String,
        redirectUrl: String,
        authRedirector: AuthRedirector,
        tokenFetcher: TokenFetcher,
        userId: Long
    ) : this(
        InstagramAuthImpl(context, httpClient, appId, redirectUrl, authRedirector, tokenFetcher, userId),
        InstagramAPIImpl(httpClient),
        redirectUrl
    )

    fun authManager(): InstagramAuth = auth

    fun api(): InstagramAPI = api
}
