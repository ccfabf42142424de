/*
 * Wraps a mutable list of Contact objects in a JsonModel subclass.
 */
package com.dalveren.app.react.protocol.contactmanager

import com.dalveren.navigator.JsonModel

private const val TAG = "GetContactListResponse"

data class GetContactListResponse(
    val contacts: MutableList<Contact>
) : JsonModel()
