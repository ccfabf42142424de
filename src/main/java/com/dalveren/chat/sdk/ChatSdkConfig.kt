package com.dalveren.chat.sdk

import java.util.Locale

/**
 * Settings of the chat SDK that the host app hands to ChatSdk.init. The defaults apply until then.
 */
open class ChatSdkConfig(
    val locale: Locale = Locale.getDefault(),
    private val region: String = Locale.getDefault().country,
    val isReadReceiptEnabled: Boolean = true,
    val useCircleAvatar: Boolean = true,
    /** A java.text.SimpleDateFormat pattern for message times. */
    val timeFormat: String = "HH:mm",
    val maxCharacters: Int = 1000,
    private val searchEnabledBizIds: Set<Int> = emptySet(),
    private val avatarBrowsableBizIds: Set<Int> = emptySet()
) {
    fun region(): String = region

    fun isSearchEnabled(bizId: Int): Boolean = bizId in searchEnabledBizIds

    fun isAvatarBrowsable(bizId: Int): Boolean = bizId in avatarBrowsableBizIds
}
