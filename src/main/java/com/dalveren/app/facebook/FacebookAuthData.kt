/*
 * Wraps one Facebook access token in a data class that implements Java Serializable.
 */
package com.dalveren.app.facebook

import java.io.Serializable

data class FacebookAuthData(
    val accessToken: String
) : Serializable
