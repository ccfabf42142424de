/*
 * Defines the Instagram login contract. Callers start login with connect, forward activity results
 * to onActivityResult and hear back through an AuthListener, while renewToken reports through a
 * separate TokenListener. The result constants let the login screen report its outcome.
 */
package com.dalveren.social.instagram.auth

import android.app.Activity
import android.content.Context
import android.content.Intent

interface InstagramAuth {

    interface AuthListener {
        fun onSuccess(token: String)
        fun onError(errorCode: Int, errorMessage: String)
        fun onCancel()
    }

    interface TokenListener {
        fun onSuccess(token: String)
        fun onError(errorCode: Int, errorMessage: String)
    }

    val authUrl: String
    val accessToken: String?
    val isConnected: Boolean
    fun connect(activity: Context)
    fun disconnect()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun renewToken(tokenListener: TokenListener)
    fun setAuthListener(listener: AuthListener?)


    companion object {
        const val RESULT_OK = Activity.RESULT_OK
        const val RESULT_CANCELED = Activity.RESULT_CANCELED
        // Chosen apart from RESULT_OK (-1) and RESULT_CANCELED (0) so an error outcome is told
        // apart from both.
        const val RESULT_ERROR = 3
    }
}
