/*
 * A custom event being built: values and dimensions are collected in order, and report keeps the
 * event for the debug window and uploads it when the custom event toggle is on and its type is
 * sampled.
 */
package com.dalveren.luban.module.custom.data

import com.dalveren.luban.api.custom.CustomEvent
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.module.custom.business.SampleRateConfig
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.toggle.ToggleConfig

class CustomEventData private constructor(private val eventType: Int) : CustomEvent {

    private val values = ArrayList<Double>()
    private val dimensions = ArrayList<String>()

    override fun addValue(value: Double): CustomEvent = apply { values.add(value) }

    override fun addValue(value: Int): CustomEvent = apply { values.add(value.toDouble()) }

    override fun setValues(values: List<Double>): CustomEvent = apply {
        this.values.clear()
        this.values.addAll(values)
    }

    override fun setDimensions(dimensions: List<String>): CustomEvent = apply {
        this.dimensions.clear()
        this.dimensions.addAll(dimensions)
    }

    override fun report() {
        val info = CustomInfo(eventType).also {
            it.values = ArrayList(values)
            it.dimensions = ArrayList(dimensions)
        }
        DebugWindow.uiModuleApi()?.saveCache("CUSTOM", info)
        if (ToggleConfig.isCustomEventEnabled() && SampleRateConfig.isSampled(eventType)) {
            HttpReportDispatcher.report(CustomPbInfo(info), false, ReportType.API_REPORTER)
        }
    }

    companion object {
        fun create(id: Int): CustomEventData = CustomEventData(id)
    }
}
