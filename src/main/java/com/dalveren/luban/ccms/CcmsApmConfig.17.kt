/*
 * Holds monitoring settings that Gson reads from JSON, with each @SerializedName key mapping a
 * snake_case field onto a Kotlin property. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor and keys missing from the JSON keep those defaults.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

// Nested config classes for JS profiling and Dre error, non-fatal, critical non-fatal and
// denominator report monitoring, each built on the shared sample-rate base class.
class CcmsApmConfig {

    /**
     * JS profiling sampling starts off, since sampleRate and blockSampleRate default to zero;
     * stack length, stack count and interval each default to 50, and interval reads the
     * sampling_interval key.
     */
    data class JSProfileMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 0,
        @SerializedName("block_sample_rate") var blockSampleRate: Int = 0,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("max_stack_length") var maxStackLength: Int = 50,
        @SerializedName("max_stack_count") var maxStackCount: Long = 50,
        @SerializedName("sampling_interval") var interval: Long = 50,
    ) : BaseSampleCcmsConfig()

    data class DreErrorMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 100,
        @SerializedName("attribute_sample_rate") var attributeSampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("record_native_threads") var recordNativeThreads: Boolean = false
    ) : BaseSampleCcmsConfig()

    /**
     * Same fields as DreErrorMonitor; only the default sampleRate differs, 1 here against 100
     * there, while attributeSampleRate stays 100.
     */
    data class DreNonFatalMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 1,
        @SerializedName("attribute_sample_rate") var attributeSampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("record_native_threads") var recordNativeThreads: Boolean = false
    ) : BaseSampleCcmsConfig()

    /**
     * Defaults sampleRate to 10, between the error default of 100 and the non-fatal default of 1.
     */
    data class DreCriticalNonFatalMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 10,
        @SerializedName("attribute_sample_rate") var attributeSampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("record_native_threads") var recordNativeThreads: Boolean = false
    ) : BaseSampleCcmsConfig()

    /**
     * Carries only a sample rate, defaulting to 100, and a white list, with no attribute rate or
     * native-thread flag.
     */
    data class DenominatorReportMonitor(
        @SerializedName("sample_rate") override var sampleRate: Int = 100,
        @SerializedName("sample_white_list") var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

}
