/*
 * Implements PowerModuleApi with empty methods, so power monitoring calls succeed but init and
 * scene tracking do nothing.
 */
package com.dalveren.luban.api.power

import com.dalveren.luban.ccms.CcmsApmConfig

class PowerModuleNoop : PowerModuleApi {

    override fun beginScene(scene: String) {
    }

    override fun endScene(scene: String) {
    }

    override fun init(
        enabled: Boolean,
        sceneEnabled: Boolean,
        debugMode: Boolean,
        config: CcmsApmConfig.PowerMonitor
    ) {
    }
}
