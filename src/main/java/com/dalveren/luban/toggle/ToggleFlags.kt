/*
 * Toggles read on the launch path.
 */
package com.dalveren.luban.toggle

object ToggleFlags {

    const val SKIP_COLD_LAUNCH_CHECK = "skip_cold_launch_check"

    fun isColdLaunchCheckSkipped(): Boolean = ToggleManager.isOn(SKIP_COLD_LAUNCH_CHECK)
}
