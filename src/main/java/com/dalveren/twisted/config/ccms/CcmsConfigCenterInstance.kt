package com.dalveren.twisted.config.ccms

import com.dalveren.twisted.config.core.ConfigCenterInstance
import com.dalveren.twisted.config.core.ConfigSource

/**
 * The CCMS backend of the config center. Applying a [CcmsSetting] keeps it as the current setting
 * and reports it to the setting's logger; a setting that is not enabled is kept but reported as
 * disabled. Other sources are ignored.
 */
class CcmsConfigCenterInstance : ConfigCenterInstance {

    override fun apply(setting: ConfigSource) {
        val ccms = setting as? CcmsSetting ?: return
        current = ccms
        ccms.listener?.i(TAG, "apply: config=${ccms.configName} group=${ccms.group} enabled=${ccms.enabled}")
    }

    companion object {
        private const val TAG = "CcmsConfigCenter"

        /** The setting last applied, or null before any. */
        @Volatile
        var current: CcmsSetting? = null
            private set
    }
}
