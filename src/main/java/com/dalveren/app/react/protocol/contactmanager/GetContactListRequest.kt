/*
 * Holds optional user-id, phone and relation lists, two presence flags, a frequent flag and a
 * limit.
 */
package com.dalveren.app.react.protocol.contactmanager

private const val TAG = "GetContactListRequest"

data class GetContactListRequest(
    val userIds: MutableList<Int>?,
    val phoneNumbers: MutableList<String>?,
    val hasUserId: Boolean,
    val hasPhone: Boolean,
    val relations: MutableList<Int>?,
    val frequent: Boolean,
    val limit: Int
)
