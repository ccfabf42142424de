/*
 * Implements NativeLeakModuleApi with no behavior: init, monitor, tag and scene calls do nothing,
 * and getMetrics returns an empty array.
 */
package com.dalveren.luban.api.nativeleak

import com.dalveren.luban.ccms.CcmsApmConfig

class NativeLeakModuleNoop : NativeLeakModuleApi {
    override fun init(presetConfig: Boolean, serverCtrl: Boolean, logReport: Boolean, config: CcmsApmConfig.NativeMonitor) {

    }

    override fun startMonitor() {

    }

    override fun stopMonitor() {

    }

    override fun addCustomTag(tag: String) {

    }

    override fun getMetrics(): Array<MetricInfo> {
        // Returns a new empty array on each call, never null.
        return arrayOf()
    }

    override fun beginScene(scene: String) {

    }

    override fun endScene(scene: String) {

    }
}
