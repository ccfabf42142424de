/*
 * The LuBan toggles that ApmHelper hands to the SDK: the SDK, its CCMS config and the launch
 * monitor are on by default and all off for users excluded from monitoring.
 */
package com.dalveren.app.apms

import com.dalveren.luban.toggle.ToggleDataClass
import com.dalveren.luban.toggle.ToggleManager

internal object ApmToggleConfig {

    fun defaultToggle(): ToggleDataClass = build(on = true)

    fun excludedUserToggle(): ToggleDataClass = build(on = false)

    private fun build(on: Boolean): ToggleDataClass = ToggleDataClass(
        mapOf(
            ToggleManager.ENABLE to on,
            ToggleManager.CCMS to on,
            ToggleDataClass.LAUNCH to on,
        ),
    )
}
