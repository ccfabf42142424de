package com.dalveren.app.network.http.api

/**
 * The social account linking calls that SocialAccountService makes.
 */
interface SocialAccountApi
