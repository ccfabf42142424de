package com.dalveren.fzlogger

/**
 * A forbidden-zone logger category; value() is the name its entries are stored under.
 */
interface LogTag {
    fun value(): String
}
