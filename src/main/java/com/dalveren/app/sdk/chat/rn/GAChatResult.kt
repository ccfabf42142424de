package com.dalveren.app.sdk.chat.rn

/**
 * What GAChatModule resolves its promise with (as JSON): error 0 and the data on success, error 1
 * and a message on failure.
 */
internal data class GAChatResult(
    val error: Int = 0,
    val errorMsg: String? = null,
    val data: Any? = null,
) {
  companion object {
    fun error(errorMsg: String): GAChatResult = GAChatResult(error = 1, errorMsg = errorMsg)
  }
}
