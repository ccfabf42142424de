/*
 * Answers one live chat token request.
 */
package com.dalveren.livechat.chatcommon.http

interface GetTokenCallback {
    fun onSuccess(resp: GetTokenResponse?)
    fun onFailure(resp: GetTokenResponse?)
}
