/*
 * Holds the SDK description: OS, SDK and user identity, a checksum, switch-config labels and
 * items, tags, a view and an algorithm version. It is a standalone Gson model, not a BaseRecord,
 * so it has no toJson and takes no values from ApmRuntimeState. Every field is set by a caller
 * through its setter.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName

class SdkSpecRecord {

    @SerializedName("os_name")
    private var osName: String = ""

    @SerializedName("os_version")
    private var osVersion: String = ""

    @SerializedName("sdk_name")
    private var sdkName: String = ""

    @SerializedName("sdk_version")
    private var sdkVersion: String = ""

    @SerializedName("user_id")
    private var userId: String = ""

    @SerializedName("device_id")
    private var deviceId: String = ""

    @SerializedName("sdk_spec_checksum")
    private var sdkSpecChecksum: String = ""

    /**
     * Defaults to a fresh SwitchConfigLabels, so when unset, switch_config_labels is an object
     * with an empty app_version.
     */
    @SerializedName("switch_config_labels")
    private var switchConfigLabels: SwitchConfigLabels = SwitchConfigLabels()

    /**
     * Array defaults are empty rather than null, so an unset list serializes as [].
     * setSwitchConfigKeys and setTags store the caller's array itself, so later changes to it show
     * in the record.
     */
    @SerializedName("switch_config_keys")
    private var switchConfigKeys: Array<SwitchConfigItem> = arrayOf()

    @SerializedName("tags")
    private var tags: Array<String> = emptyArray()

    @SerializedName("view")
    private var view: String = ""

    @SerializedName("algorithm_version")
    private var algorithmVersion: String = ""

    fun setOsName(osName: String) {
        this.osName = osName
    }

    fun setOsVersion(osVersion: String) {
        this.osVersion = osVersion
    }

    fun setSdkName(sdkName: String) {
        this.sdkName = sdkName
    }

    fun setSdkVersion(sdkVersion: String) {
        this.sdkVersion = sdkVersion
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun setSdkSpecChecksum(sdkSpecChecksum: String) {
        this.sdkSpecChecksum = sdkSpecChecksum
    }

    fun setSwitchConfigLabels(switchConfigLabels: SwitchConfigLabels) {
        this.switchConfigLabels = switchConfigLabels
    }

    fun setSwitchConfigKeys(switchConfigKeys: Array<SwitchConfigItem>) {
        this.switchConfigKeys = switchConfigKeys
    }

    fun setTags(tags: Array<String>) {
        this.tags = tags
    }

    fun setView(view: String) {
        this.view = view
    }

    fun setAlgorithmVersion(algorithmVersion: String) {
        this.algorithmVersion = algorithmVersion
    }
}
