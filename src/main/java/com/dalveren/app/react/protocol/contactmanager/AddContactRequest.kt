/*
 * Carries a nullable phone number and name for one contact.
 */
package com.dalveren.app.react.protocol.contactmanager

private const val TAG = "AddContactRequest"

data class AddContactRequest(
    val phoneNumber: String?,
    val name: String?
)
