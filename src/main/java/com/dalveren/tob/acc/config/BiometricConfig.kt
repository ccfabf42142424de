package com.dalveren.tob.acc.config

/** The host app's biometric settings; settings() is null when the host gives none. */
interface BiometricConfig {
    fun settings(): BiometricSettings?
}

/** Texts of the biometric prompt and of its passcode fallback. */
interface BiometricSettings {
    fun description(): String
    fun negativeButton(): String
    fun passcodeTitle(): String
    fun passcodeDescription(): String
    fun titleForType0(): String
    fun subtitleForType0(): String
    fun titleForType1(): String
    fun subtitleForType1(): String
}
