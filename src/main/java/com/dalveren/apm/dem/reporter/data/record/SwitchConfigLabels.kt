/*
 * Carries the app version as the only label inside SdkSpecRecord's switch_config_labels object.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName

class SwitchConfigLabels {

    @SerializedName("app_version")
    private var appVersion: String = ""

    fun setAppVersion(appVersion: String) {
        this.appVersion = appVersion
    }
}
