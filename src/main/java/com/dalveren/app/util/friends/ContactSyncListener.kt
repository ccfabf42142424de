/*
 * Callbacks a contact add or contact sync uses to report its outcome.
 */
package com.dalveren.app.util.friends

interface ContactSyncListener {
    fun onSyncContactSuccess()

    fun onSyncContactError(message: String?)
}
