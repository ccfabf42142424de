/*
 * A message of the trim timeline's channel: its type (what) and its payload (arguments). Messages
 * come from a small pool through obtain and go back with recycle.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.message

import androidx.annotation.Keep

@Keep
class SSZMessage private constructor() {
    var what: Int = 0
    var arguments: Any? = null

    fun recycle() {
        what = 0
        arguments = null
        synchronized(POOL) {
            if (POOL.size < MAX_POOL_SIZE) {
                POOL.add(this)
            }
        }
    }

    companion object {
        private const val MAX_POOL_SIZE = 10
        private val POOL = ArrayList<SSZMessage>()

        fun obtain(): SSZMessage {
            synchronized(POOL) {
                return if (POOL.isEmpty()) SSZMessage() else POOL.removeAt(POOL.size - 1)
            }
        }
    }
}
