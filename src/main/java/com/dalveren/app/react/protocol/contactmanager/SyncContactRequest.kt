package com.dalveren.app.react.protocol.contactmanager

/**
 * TAG is private to this file, so each file in this package can declare its own.
 */
private const val TAG = "SyncContactRequest"

/**
 * The users whose contact info is synced; a null or empty list sends nothing.
 */
data class SyncContactRequest(
    val userIds: List<Int>?
)
