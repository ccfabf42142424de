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

    /** Chat room switches the host sets after building the config (all off by default). */
    var translationEnabled: Boolean = false
    var clearMessageEnabled: Boolean = false
    var stickyBannerUnfiltered: Boolean = false
    var impressionTrackingEnabled: Boolean = false
    var bizChatFeatureEnabled: Boolean = false

    /** Whether shortcuts show, and the sticky banner event types a room shows (null: all). */
    var shortcutEvents: Pair<Boolean, List<Int>>? = null

    fun isTranslationEnabled(): Boolean = translationEnabled

    fun isClearMessageEnabled(): Boolean = clearMessageEnabled

    fun isStickyBannerUnfiltered(): Boolean = stickyBannerUnfiltered

    fun isImpressionTrackingEnabled(): Boolean = impressionTrackingEnabled

    fun isFeatureEnabled(): Boolean = bizChatFeatureEnabled

    fun shortcutEventConfig(): Pair<Boolean, List<Int>>? = shortcutEvents
}
