/*
 * Wraps one non-null Contact in a JsonModel subclass.
 */
package com.dalveren.app.react.protocol.contactmanager

import com.dalveren.navigator.JsonModel

private const val TAG = "AddContactResponse"

data class AddContactResponse(
    val contact: Contact
) : JsonModel()
