/*
 * The outcome of a token fetch: either a token with its type and absolute expiry, or an error code
 * and message.
 */
package com.dalveren.social.instagram.auth

sealed class TokenResult {
    data class Success(val accessToken: String, val tokenType: String, val expiryTimeMillis: Long) :
        TokenResult()

    data class Failed(val code: Int, val msg: String) : TokenResult()
}
