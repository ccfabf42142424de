/*
 * Describes one switch-config key inside SdkSpecRecord: whether it is sampled, its key, its
 * checksum, its sample sub-key and a default sample rate.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName

class SwitchConfigItem {

    @SerializedName("is_sampled")
    private var sampled = false

    @SerializedName("key")
    private var key = ""

    @SerializedName("checksum")
    private var checksum = ""

    @SerializedName("sample_sub_key")
    private var sampleSubKey: String = ""

    /**
     * Stays 0.1 when setDefaultSampleRate is never called, just as is_sampled stays false until
     * setSampled.
     */
    @SerializedName("default_sample_rate")
    private var defaultSampleRate = 0.1f

    fun setSampled(sampled: Boolean) {
        this.sampled = sampled
    }

    fun setKey(key: String) {
        this.key = key
    }

    fun setChecksum(checksum: String) {
        this.checksum = checksum
    }

    fun setSampleSubKey(sampleSubKey: String) {
        this.sampleSubKey = sampleSubKey
    }

    fun setDefaultSampleRate(defaultSampleRate: Float) {
        this.defaultSampleRate = defaultSampleRate
    }
}
