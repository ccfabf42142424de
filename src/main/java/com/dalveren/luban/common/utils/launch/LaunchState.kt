/*
 * Whether the host's launch monitor toggle is on.
 */
package com.dalveren.luban.common.utils.launch

import com.dalveren.luban.toggle.ToggleManager

object LaunchState {

    fun isEnabled(): Boolean = ToggleManager.toggles().isLaunchEnabled()
}
