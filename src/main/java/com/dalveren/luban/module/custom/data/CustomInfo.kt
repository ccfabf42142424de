/*
 * Holds a custom event's type, optional extra text, and value and dimension lists defaulting to
 * empty.
 */
package com.dalveren.luban.module.custom.data

data class CustomInfo(
    val eventType: Int
) {
    var extra: String? = null
    var values: List<Double> = ArrayList<Double>()
    var dimensions: List<String> = ArrayList<String>()

    override fun toString(): String {
        return "CustomInfo(eventType=$eventType)"
    }
}
