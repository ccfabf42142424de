/*
 * A CustomModuleApi that does nothing, used when no custom module is deployed: the events it
 * creates drop their data and never report, sampling is UNKNOWN, and its React package has no
 * modules.
 */
package com.dalveren.luban.api.custom

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CustomModuleNoop : CustomModuleApi {

    private object NoopEvent : CustomEvent, PortalEvent, CustomDashboardEvent {
        override fun addValue(value: Double): CustomEvent = this
        override fun addValue(value: Int): CustomEvent = this
        override fun setValues(values: List<Double>): CustomEvent = this
        override fun setDimensions(dimensions: List<String>): CustomEvent = this
        override fun report() {}
    }

    override fun customDashboardEvent(eventId: Int, key: String, params: DashboardEventParams): CustomDashboardEvent = NoopEvent

    override fun getCustomEventTypeSampled(eventId: Int): SampledEventType = SampledEventType.UNKNOWN

    override fun newEvent(eventId: Int): CustomEvent = NoopEvent

    override fun newPortalEvent(eventId: Int): PortalEvent = NoopEvent

    override fun provideCustomFeaturesReactPackage(): ReactPackage = object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()
        override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
    }

    override fun reportDataRate(
        debugMode: Boolean, metricsRate: Boolean, metricsEnable: Boolean, metricsIgnoreSize: Int,
        eventEnable: Boolean, eventSampled: Boolean, eventRate: Int, dashboardSampled: Boolean, dashboardRate: Int,
        portalSampled: Boolean, portalRate: Int, pageSampled: Boolean, pageRate: Int, networkSampled: Boolean,
        networkRate: Int, reportEnable: Boolean?,
    ) {}
}
