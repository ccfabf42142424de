/*
 * Toggles read by the React Native crash and LCP code.
 */
package com.dalveren.luban.toggle

object ToggleRegistryAccess {

    const val RN_CRASH = "rn_crash_monitor"
    const val NON_FATAL_SESSION_SAMPLE = "non_fatal_session_sample"
    const val LCP_EXECUTOR = "lcp_executor"

    fun isRnCrashEnabled(): Boolean = ToggleManager.isOn(RN_CRASH)

    fun isNonFatalSessionSample(): Boolean = ToggleManager.isOn(NON_FATAL_SESSION_SAMPLE)

    fun isLcpExecutorEnabled(): Boolean = ToggleManager.isOn(LCP_EXECUTOR)
}
