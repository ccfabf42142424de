/*
 * Maps the JSON key phone_bound onto phoneBound. Because every parameter has a default, a missing
 * key leaves it false.
 */
package com.dalveren.app.network.http.data.otp

import com.google.gson.annotations.SerializedName

data class CheckPhoneBoundResponseInner(@SerializedName("phone_bound") val phoneBound: Boolean = false)
