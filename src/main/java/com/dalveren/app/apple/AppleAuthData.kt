/*
 * Serializable pair of an ID token and a code, passed around as one value.
 */
package com.dalveren.app.apple

import java.io.Serializable

data class AppleAuthData(val idToken: String, val code: String) : Serializable
