/*
 * The media SDK's switches. Each is read from the host app's feature toggles through the SDK's
 * FeatureToggleModule on every call, so a toggle changed by the host takes effect on the next check.
 * The feature names are the SDK's own ("mediasdk_" + feature).
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import com.dalveren.sdk.SdkRegistry

object FeatureToggle {

    private fun isOn(feature: String): Boolean =
        SdkRegistry.getModules().featureToggleModule.isFeatureEnabled("mediasdk_$feature")

    /** The effect page's own switch; the page also needs its experiment and source. */
    @JvmStatic
    fun isEnabled(): Boolean = isOn("effect")

    @JvmStatic
    fun isMusicOn(): Boolean = isOn("music")

    @JvmStatic
    fun isBeautifyOn(): Boolean = isOn("beautify")

    @JvmStatic
    fun isBeautifyMmcOn(): Boolean = isOn("beautify_mmc")

    @JvmStatic
    fun isSenseTimeSdkOn(): Boolean = isOn("sensetime_sdk")

    @JvmStatic
    fun isStMagicOn(): Boolean = isOn("st_magic")

    @JvmStatic
    fun isMmcMagicOn(): Boolean = isOn("mmc_magic")

    @JvmStatic
    fun isAudioSdkOn(): Boolean = isOn("audio_sdk")

    @JvmStatic
    fun isSpeedOn(): Boolean = isOn("speed")

    @JvmStatic
    fun isSegmentModeOn(): Boolean = isOn("segment_mode")

    @JvmStatic
    fun isTimerOn(): Boolean = isOn("timer")

    @JvmStatic
    fun isBeautyReportEnabled(): Boolean = isOn("beauty_report")

    @JvmStatic
    fun isMmcBeautyReportEnabled(): Boolean = isOn("mmc_beauty_report")

    @JvmStatic
    fun isVoiceEffectEnabled(): Boolean = isOn("voice_effect")

    @JvmStatic
    fun isDraftFeatureOn(): Boolean = isOn("draft")

    @JvmStatic
    fun isTemplateEnabled(): Boolean = isOn("template")

    @JvmStatic
    fun isTemplateGridEnabled(): Boolean = isOn("template_grid")
}
