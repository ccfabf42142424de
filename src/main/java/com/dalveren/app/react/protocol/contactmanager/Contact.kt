/*
 * Models one contact, where relationType codes drive the friend and contact checks that
 * displayName uses.
 */
package com.dalveren.app.react.protocol.contactmanager

data class Contact(
    val userId: Int,
    val userName: String?,
    val shopName: String?,
    val portrait: String?,
    val contactName: String?,
    val phoneNumber: String?,
    val relationType: Int,
    val chatCounter: Int,
    var lastActivityTime: Int,
    var isSeller: Boolean,
    var isPhonePrivate: Boolean,
    var isMasked: Boolean
) {
    /**
     * Uses contactName first, then shopName for sellers, then a non-private phone only when
     * relationType is 2; otherwise returns null.
     */
    fun displayName(): String? =
        contactName
                ?: (if (isSeller) shopName ?: null else null)
                ?: (if (phoneNumber != null && !isPhonePrivate && hasMyContact()) phoneNumber else null)

    val isFriend: Boolean
        get() = relationType == 1 || relationType == 3

    fun hasMyContact(): Boolean = relationType == 2
}
