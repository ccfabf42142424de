package com.dalveren.app.web2.bridge.friends

import android.content.Context

/**
 * syncContacs is misspelled, so use an alias for correct function name syncContacts
 */
class SyncContactsAliasModule(context: Context) : SyncContactModule(context) {

    /**
     * Only the bridge name differs; syncing behaviour is inherited unchanged.
     */
    override fun getModuleName() = "syncContacts"
}
