/*
 * The answer a LuBan React Native module resolves its promise with: error 0 and the data on
 * success, error 1 and a message on failure.
 */
package com.dalveren.luban.module.react

class BridgeResult<out T> private constructor(
    val error: Int,
    val errorMsg: String?,
    val data: T?,
) {
    companion object {
        fun <T> success(data: T?): BridgeResult<T> = BridgeResult(0, null, data)

        fun error(errorMsg: String): BridgeResult<Nothing> = BridgeResult(1, errorMsg, null)
    }
}
