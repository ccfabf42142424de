/*
 * Exposes custom metrics to the app: it creates custom, portal and dashboard events and reports
 * whether an event id is sampled, using the SampleRateConfig map. It also supplies the
 * custom-event and dashboard task factories and a React Native package. install can add a
 * debug-window button that shows the cached custom info. reportDataRate packs capture and upload
 * results for screen data into a single custom event with a fixed id.
 */
package com.dalveren.luban.module.custom.business

import android.util.Log
import com.facebook.react.ReactPackage
import com.dalveren.luban.api.custom.CustomDashboardEvent
import com.dalveren.luban.api.custom.CustomEvent
import com.dalveren.luban.api.custom.CustomModuleApi
import com.dalveren.luban.api.custom.DashboardEventParams
import com.dalveren.luban.api.custom.PortalEvent
import com.dalveren.luban.api.custom.SampledEventType
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.launch.LaunchState
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.custom.business.bridge.impl.CustomFeaturesBridgeImpl
import com.dalveren.luban.module.custom.business.customdashboard.CustomDashboardTaskFactory
import com.dalveren.luban.module.custom.data.CustomEventData
import com.dalveren.luban.module.custom.data.CustomInfo
import com.dalveren.luban.module.custom.data.PortalEventData
import com.dalveren.luban.module.custom.data.customdashboard.CustomDashboardEventData
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class CustomModule : CustomModuleApi, LubanModule {
    companion object {
        private const val TAG = "CUSTOM_Module"
    }

    override fun newEvent(
        id: Int
    ): CustomEvent {
        return CustomEventData.create(id)
    }

    override fun getCustomEventTypeSampled(id: Int): SampledEventType {
        // A missing or empty map gives UNKNOWN, which lets callers tell "no config" apart from
        // NO_SAMPLED.
        if (SampleRateConfig.getSampleRateMap().isNullOrEmpty()) {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "sampleRateMap isNullOrEmpty")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "sampleRateMap isNullOrEmpty")
            }
            return SampledEventType.UNKNOWN
        }
        // Only a rate of exactly 100 counts as sampled; a missing entry is not sampled
        val rate = SampleRateConfig.getSampleRateMap()?.get(id)
        // For example, a rate of 99 gives NO_SAMPLED. The logged "-> 0" text is fixed and does not
        // show the real rate.
        return if (rate == 100) {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "sampleRateMap: $id -> 100")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "sampleRateMap: $id -> 100")
            }
            SampledEventType.SAMPLED
        } else {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "sampleRateMap: $id -> 0")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "sampleRateMap: $id -> 0")
            }
            SampledEventType.NO_SAMPLED
        }
    }

    override fun install() {
        if (LLog.isInitialized()) {
            LLog.d(TAG, "CustomModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "CustomModule install")
        }
        // Any failure while setting up the debug button is caught and printed, so install still
        // returns normally.
        try {
            if (ToggleConfig.isDebugUiEnabled()) {
                DebugWindow.uiModuleApi()?.let { ui ->
                    ui.updateButton(ClickAction("CUSTOM"){
                        val customInfo = ui.getCache<CustomInfo>("CUSTOM")
                        ContextState.currentContext?.let {
                            ui.showApmDetails(it, customInfo)
                        }
                    }, false)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Two factories are added, one for custom events and one for the custom dashboard, each with
     * its own toggle and config.
     */
    override fun taskFactories(): List<TaskFactory> = ArrayList<TaskFactory>().apply {
        this.add(CustomEventTaskFactory(
            ToggleConfig.isCustomEventEnabled(),
            CcmsApmConfig.customEventMonitor
        ))
        this.add(CustomDashboardTaskFactory(
            ToggleConfig.isCustomDashboardEnabled(),
            CcmsApmConfig.customDashboardMonitor
        ))
    }

    override fun reportDataRate(
        viewHierarchyCaptured: Boolean,
        viewHierarchyDumpSuccess: Boolean,
        realtimePicCaptured: Boolean,
        realtimeDataSize: Int,
        thumbnailDataCaptured: Boolean,
        thumbnailPicUploadSuccess: Boolean,
        thumbnailResolution: Int,
        screenshotCaptured: Boolean,
        screenshotQuality: Int,
        videoEncoderCreated: Boolean,
        videoResolution: Int,
        screenRecordingCaptured: Boolean,
        videoPackageSize: Int,
        videoUploadSuccess: Boolean,
        videoUploadSize: Int,
        enableCompress: Boolean?
    ) {
        // A null enableCompress falls back to LaunchState.isEnabled().
        val isCompress = enableCompress ?: LaunchState.isEnabled()
        // Values are added in a fixed order, so a value's position in the event is what gives it
        // meaning, and reordering these calls would shift every later field. Booleans become 1.0
        // or 0.0, while sizes, resolutions and quality are passed as they are. For example, a
        // captured screenshot at quality 80 adds 1.0 and then 80 as the eighth and ninth values.
        newEvent(9017)
            .addValue(if (viewHierarchyCaptured) 1.0 else 0.0)
            .addValue(if (viewHierarchyDumpSuccess) 1.0 else 0.0)
            .addValue(if (realtimePicCaptured) 1.0 else 0.0)
            .addValue(realtimeDataSize)
            .addValue(if (thumbnailDataCaptured) 1.0 else 0.0)
            .addValue(if (thumbnailPicUploadSuccess) 1.0 else 0.0)
            .addValue(thumbnailResolution)
            .addValue(if (screenshotCaptured) 1.0 else 0.0)
            .addValue(screenshotQuality)
            .addValue(if (videoEncoderCreated) 1.0 else 0.0)
            .addValue(videoResolution)
            .addValue(if (screenRecordingCaptured) 1.0 else 0.0)
            .addValue(videoPackageSize)
            .addValue(if (videoUploadSuccess) 1.0 else 0.0)
            .addValue(videoUploadSize)
            .addValue(if (isCompress) 1.0 else 0.0)
            .report()
    }

    override fun newPortalEvent(
        id: Int
    ): PortalEvent {
        return PortalEventData.create(id)
    }

    override fun customDashboardEvent(
        dimensionId: Int,
        eventName: String,
        linkAPMMetricType: DashboardEventParams
    ): CustomDashboardEvent? {
        // Any Throwable raised during creation, errors included, is turned into null, so callers
        // must handle a missing event.
        return try {
            CustomDashboardEventData.create(dimensionId, eventName, linkAPMMetricType)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Hands creation of the React Native bridge package to CustomFeaturesBridgeImpl.
     */
    override fun provideCustomFeaturesReactPackage(): ReactPackage {
        return CustomFeaturesBridgeImpl.createReactPackage()
    }
}
