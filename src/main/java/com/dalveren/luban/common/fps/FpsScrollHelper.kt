/*
 * The scroll state the host reports to the FPS monitor: setScrollingStatus says whether the list of
 * a given index is idle, and addHomeScrollTag names what is scrolled under a key. The monitor
 * counts a frame as a scrolling frame while any reported list scrolls.
 */
package com.dalveren.luban.common.fps

import java.util.concurrent.ConcurrentHashMap

object FpsScrollHelper {

    private val scrolling = ConcurrentHashMap.newKeySet<Int>()
    private val scrollTags = ConcurrentHashMap<String, String>()

    fun addHomeScrollTag(key: String, tag: String) {
        scrollTags[key] = tag
    }

    fun setScrollingStatus(isIdle: Boolean, type: Int) {
        if (isIdle) scrolling.remove(type) else scrolling.add(type)
    }

    fun isScrolling(): Boolean = scrolling.isNotEmpty()

    /** The tags added so far, as "key:tag" joined by commas. */
    fun scrollTags(): String = scrollTags.entries.joinToString(",") { "${it.key}:${it.value}" }
}
