/*
 * A config center instance whose apply ignores the setting entirely.
 */
package com.dalveren.twisted.config.core

class NoOpConfigCenterInstance : ConfigCenterInstance {
    override fun apply(setting: ConfigSource) {
    }
}
