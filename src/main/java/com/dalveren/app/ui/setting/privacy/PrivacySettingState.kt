package com.dalveren.app.ui.setting.privacy

/**
 * The user's privacy choices towards friends and contacts: private feed and likes, hidden from
 * contacts, and whether the phone number and activity are kept private.
 */
data class PrivacySettingState(
    val isFeedsPrivate: Boolean,
    val isLikesPrivate: Boolean,
    val isInvisibleToContact: Boolean,
    val isPhonePrivate: Boolean,
    val isActivityPrivate: Boolean
)
