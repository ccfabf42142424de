package com.dalveren.app.data.viewmodel.chat2

/**
 * Data class representing a single chat item in the search results.
 * @param userId The user ID of the chat partner
 * @param username The username of the chat partner
 * @param userAvatar The avatar URL of the chat partner
 * @param messageId The ID of the message
 * @param message The message content
 * @param messageTimestamp Timestamp of the message
 * @param isOfficialShop Whether this is an official shop
 * @param isVerifiedShop Whether this is a verified shop
 * @param isUserDeleted Whether the user account is deleted
 * @param isUserBanned Whether the user account is banned
 * @param offerCount Number of offers in this chat
 * @param messageStatus Status of the message
 * @param unreadCount Number of unread messages in this chat
 * @param isMaskedProfile Whether the profile is masked
 */
data class SearchChatItem(
    val userId: Int,
    var username: String?,
    var userAvatar: String?,
    val messageId: Long,
    val message: String?,
    val messageTimestamp: Int,
    var isOfficialShop: Boolean? = false,
    var isVerifiedShop: Boolean? = false,
    var isUserDeleted: Boolean? = false,
    var isUserBanned: Boolean? = false,
    var offerCount: Int? = null,
    var messageStatus: Int? = null,
    val unreadCount: Int? = null,
    val isMaskedProfile: Boolean = false,
)
