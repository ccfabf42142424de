/*
 * Sorts exception subtypes with two checks. isDirectly is true for the four database operations
 * and QueryFromMemory. isUrgent is true only for INIT_DATABASE, so every urgent subtype is also
 * direct.
 */
package com.dalveren.monitor.network.utils

import com.dalveren.monitor.network.model.ExceptionSubtypeEnum

object ExceptionSubtypeUtils {
    fun isDirectly(subType: ExceptionSubtypeEnum) = when (subType) {
        ExceptionSubtypeEnum.INIT_DATABASE,
        ExceptionSubtypeEnum.INSERT_DATABASE,
        ExceptionSubtypeEnum.QUERY_DATABASE,
        ExceptionSubtypeEnum.DELETE_DATABASE,
        ExceptionSubtypeEnum.QueryFromMemory -> true
        else -> false
    }
    fun isUrgent(subType: ExceptionSubtypeEnum) = when (subType) {
        ExceptionSubtypeEnum.INIT_DATABASE -> true
        else -> false
    }
}
