/*
 * Holds the ToB onboarding payload parsed from web JSON; either field may be null.
 */
package com.dalveren.app.web.protocol

data class ToBOnboardingMessage(
    val token: String? = null,
    val userId: Long? = null
)
