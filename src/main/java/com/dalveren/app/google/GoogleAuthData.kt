/*
 * Serializable holder for a Google ID token and account ID, plus nullable server auth code, email
 * and picture URL.
 */
package com.dalveren.app.google

import java.io.Serializable

data class GoogleAuthData(
    val idToken: String,
    val serverAuthCode: String?,
    val accountId: String,
    val email: String?,
    val pictureUrl: String?
) : Serializable
