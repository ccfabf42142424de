/*
 * A custom event being built: its values and dimensions are filled in, then report hands it to
 * the custom event monitor.
 */
package com.dalveren.luban.api.custom

interface CustomEvent {

    fun addValue(value: Double): CustomEvent

    fun addValue(value: Int): CustomEvent

    fun setValues(values: List<Double>): CustomEvent

    fun setDimensions(dimensions: List<String>): CustomEvent

    fun report()
}
