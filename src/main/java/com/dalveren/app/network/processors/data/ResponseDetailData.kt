/*
 * Holds an error code, an optional error message and an optional typed payload.
 */
package com.dalveren.app.network.processors.data

data class ResponseDetailData<out T>(
    val errorCode: Int,

    val errorMessage: String?,

    val data: T?

)
