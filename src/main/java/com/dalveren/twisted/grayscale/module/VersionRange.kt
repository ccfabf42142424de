/*
 * Holds a range as a list with the minimum first and the maximum second; getters return null when
 * the list is too short, and equality follows the whole list.
 */
package com.dalveren.twisted.grayscale.module

class VersionRange<T : Comparable<T>>(val list: List<T>) {

    fun getMaximum(): T? = if (list.size > 1) list[1] else null

    fun getMinimum(): T? = if (list.isNotEmpty()) list[0] else null

    override fun toString(): String = "[${getMinimum()},${getMaximum()}]"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is VersionRange<*>) {
            return list == other.list
        }
        return false
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }
}
