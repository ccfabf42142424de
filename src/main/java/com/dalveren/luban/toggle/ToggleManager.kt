/*
 * Holds the host's toggles for LuBan. LuBanMulSDK hands them over with update in
 * onApplicationCreate; until then every toggle reads as off.
 */
package com.dalveren.luban.toggle

object ToggleManager {

    const val ENABLE = "luban_enable"
    const val CCMS = "luban_ccms"
    const val EMULATOR_CHECK_DISABLED = "emulator_check_disabled"
    const val RAW_UUID = "raw_uuid"
    const val NEW_SESSION = "new_session"
    const val REFLECTION_BYPASS = "reflection_bypass"

    @Volatile
    private var current: ToggleDataClass = ToggleDataClass()

    fun update(toggles: ToggleDataClass) {
        current = toggles
    }

    fun toggles(): ToggleDataClass = current

    fun isOn(name: String): Boolean = toggles().isOn(name)

    /** The SDK's global switch. */
    fun isEnabled(): Boolean = isOn(ENABLE)

    val isCcmsEnabled: Boolean
        get() = isOn(CCMS)

    fun isEmulatorCheckDisabled(): Boolean = isOn(EMULATOR_CHECK_DISABLED)

    fun isRawUuidEnabled(): Boolean = isOn(RAW_UUID)

    fun isNewSessionEnabled(): Boolean = isOn(NEW_SESSION)

    fun isReflectionBypassEnabled(): Boolean = isOn(REFLECTION_BYPASS)

    /** Switches fixed when the SDK is built. */
    object BuildParam {
        const val newUserHandlePb: Boolean = true
    }
}
