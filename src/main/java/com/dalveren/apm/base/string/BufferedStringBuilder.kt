package com.dalveren.apm.base.string

/** A StringBuilder made with room for capacity characters, for reading text line by line. */
class BufferedStringBuilder(private val capacity: Int) {
    fun build(): StringBuilder = StringBuilder(capacity)

    fun builder(): StringBuilder = build()
}
