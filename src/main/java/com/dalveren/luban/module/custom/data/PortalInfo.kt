/*
 * A portal event's content as reported by PortalPbInfo: its event type, the numeric values and the
 * string dimensions in slot order, and an optional extra text.
 */
package com.dalveren.luban.module.custom.data

data class PortalInfo(
    private val eventType: Int,
    private val values: List<Number> = emptyList(),
    private val dimensions: List<Any?> = emptyList(),
    private val extra: String? = null,
) {
    fun eventType(): Int = eventType

    fun values(): List<Number> = values

    fun dimensions(): List<Any?> = dimensions

    fun extra(): String? = extra
}
