/*
 * The kinds of base-info change an observer is told of, as bits of one Int: a change may carry
 * several kinds at once, and hasType tells whether it carries a given one.
 */
package com.dalveren.luban.common.model

object UpdateTypeFlags {

    object Flags {
        const val page = 1
        const val network = 1 shl 1
        const val foreground = 1 shl 2
        const val battery = 1 shl 3
        const val netStatus = 1 shl 4
        const val appState = 1 shl 5
        const val memory = 1 shl 6
        const val device = 1 shl 7
        const val deviceSpec = 1 shl 8
    }

    val flags = Flags

    fun hasType(type: Int, flag: Int): Boolean = type and flag != 0
}
