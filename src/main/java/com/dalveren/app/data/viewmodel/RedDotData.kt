/*
 * Tracks two creation times: the current red dot and the last dismissed one.
 */
package com.dalveren.app.data.viewmodel

data class RedDotData(
    val lastDismissDotCreationTime: Int = 0,
    val currentCreationTime: Int = 0
) {
    fun isNewData(creationTime: Int): Boolean {
        // The time must be strictly later than both. For example, with current 100 and dismissed
        // 150, a time of 120 is not new.
        return creationTime > currentCreationTime && creationTime > lastDismissDotCreationTime
    }

    /**
     * The default of 0 means nothing is showing.
     */
    fun isShowing(): Boolean = currentCreationTime > 0
}

private const val TAG = "RedDotData"
