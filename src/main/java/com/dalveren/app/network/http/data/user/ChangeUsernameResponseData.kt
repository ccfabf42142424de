/*
 * Gson payload whose only field is a nullable Long read from "policy".
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName

data class ChangeUsernameResponseData(@SerializedName(value = "policy") val policy: Long?)
