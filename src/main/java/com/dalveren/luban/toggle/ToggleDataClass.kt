/*
 * The host's on/off switches for LuBan monitors, keyed by toggle name. A name that is absent
 * counts as off.
 */
package com.dalveren.luban.toggle

data class ToggleDataClass(
    val toggles: Map<String, Boolean> = emptyMap(),
) {
    fun isOn(name: String): Boolean = toggles[name] == true

    fun isLaunchEnabled(): Boolean = isOn(LAUNCH)

    companion object {
        const val LAUNCH = "launch_monitor"
    }
}
