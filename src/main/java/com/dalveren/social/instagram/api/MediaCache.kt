/*
 * Holds media paging state: the accumulated items, the cursor for the next page, and whether the
 * last page was reached. The cursor and end flag are set only within this module, and reset clears
 * all three.
 */
package com.dalveren.social.instagram.api

class MediaCache {
    private var endReached = false
    private var cursor: String? = null
    private val media = mutableListOf<InstagramAPI.Media>()

    fun addMedia(newData: List<InstagramAPI.Media>) {
        media.addAll(newData)
    }

    fun reset() {
        this.endReached = false
        this.cursor = null
        this.media.clear()
    }

    fun getCursor() = cursor

    /**
     * Returns the backing list itself as read-only, not a copy, so later addMedia calls show up in
     * it.
     */
    fun getMedia() = media as List<InstagramAPI.Media>

    fun isEndReached() = endReached

    internal fun setCursor(cursor: String?) {
        this.cursor = cursor
    }

    internal fun setEndReached(endReached: Boolean) {
        this.endReached = endReached
    }
}
